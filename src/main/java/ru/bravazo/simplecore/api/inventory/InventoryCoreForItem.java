package ru.bravazo.simplecore.api.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.simplecore.api.gui.item.IItemWithGui;
import ru.bravazo.simplecore.api.util.ItemStackHelper;

/**
 * Inventory kept in an item's NBT. The item stack is held by reference, not copied.
 */
public class InventoryCoreForItem extends InventoryCore {
    protected final InventoryPlayer inventoryPlayer;
    protected final ItemStack itemStack;

    public InventoryCoreForItem(int size, InventoryPlayer inventoryPlayer, ItemStack itemStack) {
        super(size);

        this.inventoryPlayer = inventoryPlayer;
        this.itemStack = itemStack;

        // A stack with no tag loads as an empty inventory, because readFromNBT ignores null.
        readFromNBT(itemStack.func_77978_p());
    }

    public void func_70296_d() {
        // Saves only while the player still holds the same item. The tag is written in place (a
        // stack without one gets one), then the stack is set back at index 0 of field_70458_d.
        if (func_70300_a(this.inventoryPlayer.field_70458_d)) {
            writeToNBT(ItemStackHelper.getPreparedTagCompound(this.itemStack));
            this.inventoryPlayer.field_70458_d.func_70062_b(0, this.itemStack);
        }
    }

    public void readFromNBT(NBTTagCompound nbt) {
        if (nbt != null) super.readFromNBT(nbt);

    }

    public boolean func_70300_a(EntityPlayer player) {
        ItemStack handItemStack = player.func_70694_bm();

        return (handItemStack != null && IItemWithGui.isSameItems(this.itemStack, handItemStack));
    }

    public InventoryPlayer getInventoryPlayer() {
        return this.inventoryPlayer;
    }

    public ItemStack getItemStack() {
        return this.itemStack;
    }
}
