/*
 * Block contract whose tile entity factory returns type T, plus a lookup of one by coordinates.
 */
package ru.bravazo.simplecore.api.block;

import javax.annotation.Nullable;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface IHasTileEntity<T extends TileEntity> extends ITileEntityProvider {

	@Override
	@Nullable
	T func_149915_a(@Nullable World world, int meta);

	T getTileEntityAt(World world, int x, int y, int z);

}
