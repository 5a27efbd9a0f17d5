/*
 * A 36-slot inventory built on the item-backed base from the player's inventory and the item stack
 * that holds its contents.
 */
package ru.bravazo.simplecore.mod.common.inventory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.api.inventory.InventoryCoreForItem;

public class InventoryExchangeStorage extends InventoryCoreForItem
{
    public InventoryExchangeStorage(InventoryPlayer inventoryPlayer, ItemStack itemStackStorage)
    {
        super(36, inventoryPlayer, itemStackStorage);
    }
}
