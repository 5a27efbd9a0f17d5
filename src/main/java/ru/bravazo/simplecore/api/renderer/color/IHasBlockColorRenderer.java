package ru.bravazo.simplecore.api.renderer.color;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IHasBlockColorRenderer extends IColorRenderer {

    /**
     * World and position may be null, so the color cannot depend on them.
     */
    int colorMultiplier(@Nonnull IBlockState state, @Nullable IBlockAccess worldIn, @Nullable BlockPos pos, int tintIndex);

}
