/*
 * Defines an inventory tied to a player inventory and an item stack, which passes a fixed size of
 * 104 to its superclass and reports a constant name key.
 */
package ru.bravazo.simplecore.mod.common.inventory;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.api.inventory.InventoryCoreForItem;

public class InventoryBackpack extends InventoryCoreForItem {

    public InventoryBackpack(InventoryPlayer inventoryPlayer, ItemStack itemStack) {
        super(104, inventoryPlayer, itemStack);
    }

    @Nonnull
    @Override
    public String func_145825_b() {
        // The same key is returned for every instance, whatever the item stack.
        return "item.simplecore.backpack.name";
    }
}
