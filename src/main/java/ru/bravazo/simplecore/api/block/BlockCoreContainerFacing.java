/*
 * A container block base whose single state property is a horizontal facing, stored in metadata as
 * that facing's index. Placement turns the block toward the placer. When the block is added on the
 * server, it is turned away from a full neighbour block if the side opposite is not full. Rotation
 * and mirroring transform the facing.
 */
package ru.bravazo.simplecore.api.block;

import javax.annotation.Nonnull;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.IMod;

public abstract class BlockCoreContainerFacing<T extends TileEntity> extends BlockCoreContainer {

	public BlockCoreContainerFacing(IMod mod, Material material, String name) {
		super(mod, material, name);
	}

	public BlockCoreContainerFacing(IMod mod, Material material, MapColor mapColor, String name) {
		super(mod, material, mapColor, name);
	}

	@Override
	public void func_176213_c(@Nonnull World world, @Nonnull BlockPos pos, @Nonnull IBlockState state) {
		// Runs only when the world is not remote, so the server decides the final facing and sends
		// it to clients.
		if (!world.field_72995_K) {
			EnumFacing currentFacing = state.func_177229_b(BlockHorizontal.field_185512_D);
			IBlockState northState = world.func_180495_p(pos.func_177978_c());
			IBlockState southState = world.func_180495_p(pos.func_177968_d());
			IBlockState westState = world.func_180495_p(pos.func_177976_e());
			IBlockState eastState = world.func_180495_p(pos.func_177974_f());

			// Разворачиваем блок от полного блока, если с противоположной стороны его нет
			if (currentFacing == EnumFacing.NORTH && northState.func_185913_b() && !southState.func_185913_b()) {
				currentFacing = EnumFacing.SOUTH;
			} else if (currentFacing == EnumFacing.SOUTH && southState.func_185913_b() && !northState.func_185913_b()) {
				currentFacing = EnumFacing.NORTH;
			} else if (currentFacing == EnumFacing.WEST && westState.func_185913_b() && !eastState.func_185913_b()) {
				currentFacing = EnumFacing.EAST;
			} else if (currentFacing == EnumFacing.EAST && eastState.func_185913_b() && !westState.func_185913_b()) {
				currentFacing = EnumFacing.WEST;
			}

			// Flag 2 sends the state to clients. The state is written even when the facing did not
			// change.
			world.func_180501_a(pos, state.func_177226_a(BlockHorizontal.field_185512_D, currentFacing), 2);
		}
	}

	@Override
	public void func_180633_a(@Nonnull World world, @Nonnull BlockPos pos, @Nonnull IBlockState state,
								@Nonnull EntityLivingBase placer, @Nonnull ItemStack stack) {
		// Faces the block back toward the placer, so a player looking east places a block facing
		// west.
		IBlockState actualState = state.func_177226_a(BlockHorizontal.field_185512_D, placer.func_174811_aO().func_176734_d());
		world.func_180501_a(pos, actualState, 2);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// NORTH, SOUTH, WEST and EAST store as metadata 2 to 5.
		return state.func_177229_b(BlockHorizontal.field_185512_D).func_176745_a();
	}

	@Override
	@Nonnull
	public IBlockState func_176203_a(int meta) {
		EnumFacing facing = EnumFacing.func_82600_a(meta);
		// Meta 0 or 1 would give a vertical facing, which the property cannot hold, so it falls
		// back to NORTH.
		if (facing.func_176740_k() == EnumFacing.Axis.Y) {
			facing = EnumFacing.NORTH;
		}
		return this.func_176223_P().func_177226_a(BlockHorizontal.field_185512_D, facing);
	}

	@Override
	@Nonnull
	public IBlockState func_180642_a(@Nonnull World world, @Nonnull BlockPos pos, @Nonnull EnumFacing facing,
											float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		// Applies the same opposite-of-placer rule to the initial state.
		return this.func_176223_P().func_177226_a(BlockHorizontal.field_185512_D, placer.func_174811_aO().func_176734_d());
	}

	@Override
	@Nonnull
	public IBlockState func_185499_a(IBlockState state, Rotation rotation) {
		return state.func_177226_a(BlockHorizontal.field_185512_D, rotation.func_185831_a(state.func_177229_b(BlockHorizontal.field_185512_D)));
	}

	@Override
	@Nonnull
	public IBlockState func_185471_a(IBlockState state, Mirror mirror) {
		// Converts the mirror into the rotation it implies for the current facing, then applies
		// that rotation to the state.
		return state.func_185907_a(mirror.func_185800_a(state.func_177229_b(BlockHorizontal.field_185512_D)));
	}

	@Override
	@Nonnull
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, BlockHorizontal.field_185512_D);
	}


}
