/*
 * Tile entity base that exposes an inventory object, built by the subclass, through IInventory.
 * Every interface call is forwarded straight to that object. On save and load, the inventory's NBT
 * is handled after the superclass's tile data, in the same compound.
 */
package ru.bravazo.simplecore.api.tile;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.simplecore.api.inventory.InventoryCoreForTileEntity;

public abstract class TileEntityCoreWithInventory<I extends InventoryCoreForTileEntity<?>> extends TileEntityCore implements IInventory {

    /**
     * This initializer runs after the superclass constructors but before any subclass field
     * initializer or constructor body. An overriding createInventory therefore sees the subclass's
     * own fields still at their defaults.
     */
    protected final I inventory = createInventory();

    public abstract I createInventory();

    @Override
    public int func_70302_i_() {
        return inventory.func_70302_i_();
    }

    public boolean isEmpty() {
        return inventory.isEmpty();
    }

    @Nonnull
    @Override
    public ItemStack func_70301_a(int index) {
        return inventory.func_70301_a(index);
    }

    @Nonnull
    @Override
    public ItemStack func_70298_a(int index, int count) {
        return inventory.func_70298_a(index, count);
    }

    @Nonnull
    @Override
    public ItemStack func_70304_b(int index) {
        return inventory.func_70304_b(index);
    }

    @Override
    public void func_70299_a(int index, @Nonnull ItemStack stack) {
        inventory.func_70299_a(index, stack);
    }

    @Override
    public int func_70297_j_() {
        return inventory.func_70297_j_();
    }

    @Override
    public boolean func_70300_a(@Nonnull EntityPlayer player) {
        return inventory.func_70300_a(player);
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
    public boolean func_94041_b(int index, @Nonnull ItemStack stack) {
        return inventory.func_94041_b(index, stack);
    }

    @Nonnull
    @Override
    public String func_145825_b() {
        return inventory.func_145825_b();
    }

    @Override
    public boolean func_145818_k_() {
        return inventory.func_145818_k_();
    }

    @Override
    public void func_145841_b(@Nonnull NBTTagCompound compound) {
        super.func_145841_b(compound);
        // The inventory writes into the same compound as the tile fields, so its keys share one
        // namespace with theirs.
        inventory.writeToNBT(compound);
    }

    @Override
    public void func_145839_a(@Nonnull NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Reads follow the write order: tile data first, then the inventory.
        inventory.readFromNBT(compound);
    }

    public I getInventory() {
        return inventory;
    }
}
