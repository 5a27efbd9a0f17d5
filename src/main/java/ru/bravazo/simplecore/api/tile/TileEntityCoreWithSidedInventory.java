package ru.bravazo.simplecore.api.tile;

import javax.annotation.Nonnull;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

import ru.bravazo.simplecore.api.inventory.InventoryCoreForTileEntitySided;

/**
 * Adds side-based slot access on top of the forwarded inventory.
 */
public abstract class TileEntityCoreWithSidedInventory<I extends InventoryCoreForTileEntitySided<?>> extends TileEntityCoreWithInventory<I>
        implements ISidedInventory {

    @Nonnull
    @Override
    public int[] func_180463_a(@Nonnull EnumFacing side) {
        return ((InventoryCoreForTileEntitySided) inventory).func_180463_a(side);
    }

    @Override
    public boolean func_180462_a(int index, @Nonnull ItemStack item, @Nonnull EnumFacing side) {
        return ((InventoryCoreForTileEntitySided) inventory).func_180462_a(index, item, side);
    }

    @Override
    public boolean func_180461_b(int index, @Nonnull ItemStack item, @Nonnull EnumFacing side) {
        return ((InventoryCoreForTileEntitySided) inventory).func_180461_b(index, item, side);
    }
}
