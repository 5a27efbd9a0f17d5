/*
 * Adds the side-aware inventory contract to the tile-entity inventory base, passing size and owner
 * upward and leaving every side-dependent check abstract for subclasses.
 */
package ru.bravazo.simplecore.api.inventory;

import javax.annotation.Nonnull;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.api.tile.TileEntityCoreWithSidedInventory;

public abstract class InventoryCoreForTileEntitySided<T extends TileEntityCoreWithSidedInventory<?>> extends InventoryCoreForTileEntity<T> implements ISidedInventory {
    /**
     * Both arguments go unchanged to the parent constructor.
     */
    public InventoryCoreForTileEntitySided(int size, T tileEntity) {
        super(size, tileEntity);
    }

    /**
     * Subclasses must never return null here.
     */
    @Nonnull
    @Override
    public abstract int[] func_94128_d(int side);

    /**
     * Each subclass decides per index, stack and direction.
     */
    @Override
    public abstract boolean func_102007_a(int index, @Nonnull ItemStack stack, int direction);

    @Override
    public abstract boolean func_102008_b(int index, @Nonnull ItemStack stack, int direction);
}
