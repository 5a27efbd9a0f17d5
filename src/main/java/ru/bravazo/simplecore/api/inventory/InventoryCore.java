/*
 * Inventory backed by a fixed-size array, with NBT save and load handed to ItemStackHelper. Every
 * slot write goes through func_70299_a, which clamps the stack count to func_70297_j_ and then
 * calls func_70296_d, whose body comes from subclasses. addItem and canAddItem fill an empty slot
 * or merge into strictly equal stacks up to the smaller of the two limits, while extractItem
 * removes a requested count across matching slots on an all-or-nothing basis and can run as a
 * simulation.
 */
package ru.bravazo.simplecore.api.inventory;

import javax.annotation.Nullable;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.simplecore.api.nbt.INBTWritable;
import ru.bravazo.simplecore.api.util.ItemStackHelper;

public abstract class InventoryCore implements IInventory, INBTWritable {
    private final ItemStack[] stacks;

    public InventoryCore(int size) {
        this.stacks = new ItemStack[size];
    }

    public ItemStack func_70301_a(int index) {
        return (index >= 0 && index < this.stacks.length) ? this.stacks[index] : null;
    }

    public ItemStack func_70298_a(int index, int amount) {
        ItemStack stackInSlot = func_70301_a(index);

        if (stackInSlot != null) {
            // When the slot holds no more than the requested amount, the whole stack is cleared
            // from the slot and returned.
            if (stackInSlot.field_77994_a <= amount) {
                func_70299_a(index, null);
            } else {
                stackInSlot = stackInSlot.func_77979_a(amount);

                if (this.stacks[index].field_77994_a == 0) {
                    func_70299_a(index, null);
                }

                func_70296_d();
            }
        }

        return stackInSlot;
    }

    public ItemStack func_70304_b(int index) {
        return null;
    }

    public ItemStack addItem(ItemStack itemStack, int endIndex) {
        // Works on a copy, so the caller's stack is never stored or changed; the return value is
        // what is left of that copy after placing items, or null when all of it was placed.
        ItemStack stackToAdd = itemStack.func_77946_l();

        for (int index = 0; index < endIndex; index++) {
            if (func_94041_b(index, stackToAdd)) {

                ItemStack itemStackInSlot = func_70301_a(index);

                if (itemStackInSlot == null) {
                    // Slots are visited from 0 upward and the first empty slot takes the whole
                    // remainder, so equal stacks after it are never merged into.
                    func_70299_a(index, stackToAdd);
                    func_70296_d();
                    return null;
                }

                if (ItemStackHelper.equalsStrict(itemStackInSlot, stackToAdd)) {

                    // The cap is the smaller of the inventory limit and the item's own limit. With
                    // 50 in the slot, a cap of 64 and 20 to add, transferable is 14 and 6 remain.
                    int maxSize = Math.min(func_70297_j_(), itemStackInSlot.func_77976_d());
                    int transferable = Math.min(stackToAdd.field_77994_a, maxSize - itemStackInSlot.field_77994_a);

                    if (transferable > 0) {
                        itemStackInSlot.field_77994_a += transferable;
                        stackToAdd.field_77994_a -= transferable;

                        if (stackToAdd.field_77994_a == 0) {
                            func_70296_d();
                            return null;
                        }
                    }
                }
            }
        }

        return stackToAdd;
    }

    public ItemStack addItem(ItemStack itemStack) {
        return addItem(itemStack, this.stacks.length);
    }

    public boolean canAddItem(ItemStack itemStack) {
        return canAddItem(itemStack, this.stacks.length);
    }

    public boolean canAddItem(ItemStack itemStack, int indexesRange) {
        ItemStack itemStackToAdd = itemStack.func_77946_l();

        // Returns true at the first slot that is empty or has room for at least one item of a
        // strictly equal stack; it does not check that the whole count would fit.
        for (int slotIndex = 0; slotIndex < indexesRange; slotIndex++) {

            if (func_94041_b(slotIndex, itemStack)) {
                ItemStack itemStackInSlot = func_70301_a(slotIndex);


                if (itemStackInSlot == null) return true;


                if (ItemStackHelper.equalsStrict(itemStackInSlot, itemStackToAdd)) {

                    int maxSize = Math.min(func_70297_j_(), itemStackInSlot.func_77976_d());
                    int transferable = Math.min(itemStackToAdd.field_77994_a, maxSize - itemStackInSlot.field_77994_a);

                    if (transferable > 0) return true;

                }
            }
        }

        return false;
    }

    /**
     * Takes from strictly equal stacks in slots 0 to endIndex-1 until the copy's count is reached,
     * and returns that copy on success or null otherwise. Example: asking for 10 with 4 in slot 0
     * and 8 in slot 2 takes 4, then 6, leaving 2 in slot 2; a simulated run computes the same
     * result without touching the slots.
     */
    public ItemStack extractItem(ItemStack stack, int endIndex, boolean simulated) {
        if (stack == null) return null;


        stack = stack.func_77946_l();

        int extracted = 0;

        for (int slotIndex = 0; slotIndex < endIndex; slotIndex++) {
            if (extracted >= stack.field_77994_a) return stack;


            ItemStack itemStackInSlot = func_70301_a(slotIndex);

            if (itemStackInSlot != null && ItemStackHelper.equalsStrict(itemStackInSlot, stack)) {


                // The slot covers what is still needed, so only the difference is removed and the
                // request is complete.
                if (itemStackInSlot.field_77994_a >= stack.field_77994_a - extracted) {

                    if (!simulated) itemStackInSlot.field_77994_a -= stack.field_77994_a - extracted;
                    extracted = stack.field_77994_a;

                } else {

                    extracted += itemStackInSlot.field_77994_a;
                    if (!simulated) itemStackInSlot.field_77994_a = 0;

                }


                // Slots emptied by the take are set to null instead of keeping a stack with a zero
                // count.
                if (!simulated) func_70299_a(slotIndex, (itemStackInSlot.field_77994_a <= 0) ? null : itemStackInSlot);
            }
        }

        if (extracted >= stack.field_77994_a) return stack;

        // Not enough items found: put the already taken ones back
        if (!simulated && extracted > 0) {
            stack.field_77994_a = extracted;
            // The items go back through the normal fill order from slot 0, so they may end up in
            // different slots from the ones they were taken from.
            addItem(stack, endIndex);
        }

        return null;
    }

    public ItemStack extractItem(ItemStack stack, boolean simulate) {
        return extractItem(stack, func_70302_i_(), simulate);
    }

    public ItemStack removeAndGetFromSlot(int index) {
        ItemStack itemStackInSlot = func_70301_a(index);

        if (itemStackInSlot != null) func_70299_a(index, null);


        return itemStackInSlot;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        // The clamp changes the given stack in place, so a caller still holding it sees the
        // reduced count.
        if (stack != null && stack.field_77994_a > func_70297_j_()) {
            stack.field_77994_a = func_70297_j_();
        }

        this.stacks[slot] = stack;
        func_70296_d();
    }


    public boolean isEmpty() {
        for (ItemStack stack : this.stacks) {
            if (stack != null) return false;

        }

        return true;
    }


    @Nullable
    public String func_145825_b() {
        return null;
    }

    public boolean func_145818_k_() {
        return false;
    }

    public int func_70302_i_() {
        return this.stacks.length;
    }

    public int func_70297_j_() {
        return 64;
    }

    public void func_70295_k_() {}

    public void func_70305_f() {}

    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    public void readFromNBT(NBTTagCompound nbt) {
        ItemStackHelper.loadAllItems(nbt, this.stacks);
    }

    public void writeToNBT(NBTTagCompound nbt) {
        ItemStackHelper.saveAllItems(nbt, this.stacks);
    }
}
