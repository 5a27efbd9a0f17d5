/*
 * Inventory owned by a TileEntityCore: marking it dirty forwards to the tile entity's own
 * func_70296_d, and a player may use it only while func_145837_r is false, isSameTileEntityAtWorld
 * holds for the player's world and isPlayerInUseRange holds. Subclasses decide which stacks each
 * slot accepts.
 */
package ru.bravazo.simplecore.api.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.api.tile.TileEntityCore;

public abstract class InventoryCoreForTileEntity<T extends TileEntityCore> extends InventoryCore {
    protected final T tileEntity;

    public InventoryCoreForTileEntity(int size, T tileEntity) {
        super(size);
        this.tileEntity = tileEntity;
    }

    public void func_70296_d() {
        this.tileEntity.func_70296_d();
    }

    public boolean func_70300_a(EntityPlayer player) {
        return (!this.tileEntity.func_145837_r() && this.tileEntity.isSameTileEntityAtWorld(player.field_70170_p) && this.tileEntity.isPlayerInUseRange(player));
    }

    public abstract boolean func_94041_b(int index, ItemStack stack);


    public T getTileEntity() {
        return this.tileEntity;
    }
}
