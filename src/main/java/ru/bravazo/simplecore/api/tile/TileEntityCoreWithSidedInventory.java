/*
 * Adds ISidedInventory to the inventory tile base by requiring a sided inventory type. The
 * per-side slot query and the insert and extract checks are forwarded to that inventory unchanged.
 */
package ru.bravazo.simplecore.api.tile;

import javax.annotation.Nonnull;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.api.inventory.InventoryCoreForTileEntitySided;

public abstract class TileEntityCoreWithSidedInventory<I extends InventoryCoreForTileEntitySided<?>> extends TileEntityCoreWithInventory<I>
        implements ISidedInventory {

    @Nonnull
    @Override
    public int[] func_94128_d(int side) {
        // The slot array is returned exactly as the inventory gives it.
        return inventory.func_94128_d(side);
    }

    @Override
    public boolean func_102007_a(int index, @Nonnull ItemStack item, int side) {
        return inventory.func_102007_a(index, item, side);
    }

    @Override
    public boolean func_102008_b(int index, @Nonnull ItemStack item, int side) {
        return inventory.func_102008_b(index, item, side);
    }
}
