/*
 * Records a copy of the first stack that passes through the slot by a read or a write. That copy
 * becomes the limit on what may later be put back. For example, if 5 of an item are seen first, 3
 * of that item are accepted later but 6 are not, and a different item is rejected.
 */
package ru.bravazo.simplecore.mod.common.inventory.slot;

import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.api.inventory.InventoryCoreForItem;
import ru.bravazo.simplecore.api.inventory.slot.SlotInventoryCoreForItem;
import ru.bravazo.simplecore.api.util.ItemStackHelper;

/**
 * Расширение {@link SlotInventoryCoreForItem}: после первого обращения в слот можно положить
 * только изначальный предмет и не больше его исходного количества
 */
public class SlotExchangeStorage extends SlotInventoryCoreForItem {

    /**
     * A null first stack leaves this null, and then func_75214_a accepts nothing.
     */
    private ItemStack itemStackPrev;
    private boolean itemStackInitialized = false;

    public SlotExchangeStorage(InventoryCoreForItem inventoryForItem, int slotIndex, int posX, int posY) {
        super(inventoryForItem, slotIndex, posX, posY);
    }

    /**
     * Запоминание копии первого переданного предмета; сам предмет возвращается как есть
     */
    private ItemStack initItemStack(ItemStack itemStack) {
        if (!itemStackInitialized) {
            // A copy, so later changes to the live stack do not move the recorded limit.
            itemStackPrev = itemStack == null ? null : itemStack.func_77946_l();
            itemStackInitialized = true;
        }
        return itemStack;
    }

    @Override
    public void func_75215_d(ItemStack itemStack) {
        // The value is recorded before it is written, so a first write sets the limit.
        super.func_75215_d(initItemStack(itemStack));
    }

    @Override
    public ItemStack func_75211_c() {
        // Whichever comes first, a read or a write, fixes the limit; later calls return the stack
        // untouched.
        return initItemStack(super.func_75211_c());
    }

    @Override
    public boolean func_75214_a(ItemStack itemStack) {
        if (!itemStackInitialized) {
            // Before anything is recorded, the inherited check decides alone.
            return super.func_75214_a(itemStack);
        }

        return itemStackPrev != null && ItemStackHelper.equalsStrict(itemStack, itemStackPrev) && itemStack.field_77994_a <= itemStackPrev.field_77994_a;
    }
}
