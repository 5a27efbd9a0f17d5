/*
 * Tile entity that exposes an inventory object as its own by passing every inventory call straight
 * to it. A subclass supplies the inventory through createInventory, which runs once in the
 * constructor and fills the final field. Saving and loading first run the parent's handling of the
 * tag, then let the inventory read or write the same compound, so the inventory's keys share that
 * tag with the parent's data.
 */
package ru.bravazo.simplecore.api.tile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.simplecore.api.inventory.InventoryCoreForTileEntity;

public abstract class TileEntityCoreInventory<I extends InventoryCoreForTileEntity<?>> extends TileEntityCore implements IInventory {

    protected final I inventory;

    public TileEntityCoreInventory() {
        super();
        // createInventory runs inside the superclass constructor, before any field initializers of
        // the subclass, so an implementation must not depend on those fields.
        this.inventory = createInventory();
    }

    public I getInventory() {
        return inventory;
    }

    @Override
    public int func_70302_i_() {
        return inventory.func_70302_i_();
    }

    @Override
    public ItemStack func_70301_a(int slotIndex) {
        return inventory.func_70301_a(slotIndex);
    }

    @Override
    public ItemStack func_70298_a(int slotIndex, int amount) {
        return inventory.func_70298_a(slotIndex, amount);
    }

    @Override
    public ItemStack func_70304_b(int slotIndex) {
        return inventory.func_70304_b(slotIndex);
    }

    @Override
    public void func_70299_a(int slotIndex, ItemStack itemstack) {
        inventory.func_70299_a(slotIndex, itemstack);
    }

    @Override
    public String func_145825_b() {
        return inventory.func_145825_b();
    }

    @Override
    public boolean func_145818_k_() {
        return inventory.func_145818_k_();
    }

    @Override
    public int func_70297_j_() {
        return inventory.func_70297_j_();
    }

    @Override
    public boolean func_70300_a(EntityPlayer entityPlayer) {
        return inventory.func_70300_a(entityPlayer);
    }

    @Override
    public void func_70295_k_() {
        inventory.func_70295_k_();
    }

    @Override
    public void func_70305_f() {
        inventory.func_70305_f();
    }

    @Override
    public boolean func_94041_b(int slotIndex, ItemStack itemstack) {
        return inventory.func_94041_b(slotIndex, itemstack);
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // The inventory reads from the same tag after the parent has read it, so its keys must not
        // clash with the parent's.
        inventory.readFromNBT(nbt);
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        inventory.writeToNBT(nbt);
    }

    /**
     * Called exactly once, from the constructor; the returned object becomes the delegate for
     * every inventory call.
     */
    public abstract I createInventory();

}
