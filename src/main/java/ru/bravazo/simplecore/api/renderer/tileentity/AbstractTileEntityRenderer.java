/*
 * Base for tile entity renderers that narrows the untyped render callback to a typed render method
 * for subclasses.
 */
package ru.bravazo.simplecore.api.renderer.tileentity;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public abstract class AbstractTileEntityRenderer<T extends TileEntity> extends TileEntitySpecialRenderer {

    @Override
    public void func_147500_a(TileEntity te, double x, double y, double z, float partialTicks) {
        // Subclasses are called only when te is non-null and func_145830_o returns true; otherwise
        // nothing is drawn.
        if (te != null && te.func_145830_o()) renderTileEntity((T) te, x, y, z, partialTicks);
    }

    public abstract void renderTileEntity(T te, double x, double y, double z, float partialTicks);
}
