/*
 * Supplies a block's tint color from metadata, position and tint index; the world argument may be
 * null.
 */
package ru.bravazo.simplecore.api.renderer.color;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.world.IBlockAccess;

public interface IHasBlockColorRenderer extends IColorRenderer {

    int colorMultiplier(int meta, @Nullable IBlockAccess worldIn, int posX, int posY, int posZ, int tintIndex);

}
