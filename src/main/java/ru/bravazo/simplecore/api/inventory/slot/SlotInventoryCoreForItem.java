/*
 * Slot for an item-backed inventory that refuses any stack whose item is an ItemWithInventory, so
 * such items cannot be nested inside it. Null and all other stacks are left to Slot's own check.
 */
package ru.bravazo.simplecore.api.inventory.slot;

import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.api.inventory.InventoryCoreForItem;
import ru.bravazo.simplecore.mod.common.item.ItemWithInventory;

/**
 * Слот для инвентаря {@link InventoryCoreForItem}, который параллельно является предметом
 */
public class SlotInventoryCoreForItem extends SlotCore<InventoryCoreForItem> {

    public SlotInventoryCoreForItem(InventoryCoreForItem inventory, int index, int posX, int posY) {
        super(inventory, index, posX, posY);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        if (stack != null && stack.func_77973_b() instanceof ItemWithInventory) {
            return false;
        }
        return super.func_75214_a(stack);
    }
}
