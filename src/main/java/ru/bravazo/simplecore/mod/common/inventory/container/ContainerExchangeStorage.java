/*
 * Shows the 36-slot item-backed exchange storage as a 9-column grid of 18-pixel cells from (9,
 * 22). On close at the server, a storage left empty clears the base's slotBlocked slot and resyncs
 * the player's inventory.
 */
package ru.bravazo.simplecore.mod.common.inventory.container;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.api.inventory.container.ContainerCoreForItem;
import ru.bravazo.simplecore.api.inventory.slot.SlotInventoryCoreForItem;
import ru.bravazo.simplecore.api.util.ContainerUtils;
import ru.bravazo.simplecore.mod.common.inventory.InventoryExchangeStorage;
import ru.bravazo.simplecore.mod.common.inventory.slot.SlotExchangeStorage;

public class ContainerExchangeStorage extends ContainerCoreForItem<InventoryExchangeStorage>
{
    public ContainerExchangeStorage(InventoryExchangeStorage inventory)
    {
        super(inventory, 9, 112);
    }

    @Override
    protected void bindInventorySlots(InventoryExchangeStorage inventoryForItem)
    {
        for (int i = 0; i < 36; ++i)
        {
            func_75146_a(new SlotExchangeStorage(inventoryForItem, i, 9 + i % 9 * 18, 22 + i / 9 * 18));
        }
    }

    @Override
    public boolean canInteractWithSlot(Slot slot, @Nullable ItemStack stack)
    {
        // Item-backed slots answer through their own item check, called even when the stack is
        // null; every other slot uses the base rule.
        if (slot instanceof SlotInventoryCoreForItem)
        {
            return slot.func_75214_a(stack);
        }
        return super.canInteractWithSlot(slot, stack);
    }

    @Override
    public void func_75134_a(EntityPlayer player)
    {
        // Runs only on the server, so the slot is cleared and synced once; the base close runs on
        // both sides.
        if (!player.field_70170_p.field_72995_K)
        {
            if (inventory.isEmpty())
            {
                this.slotBlocked.func_75215_d(null);
                ContainerUtils.sendInventoryContainer(player);
            }
        }
        super.func_75134_a(player);
    }
}
