// Host stand-in: Minecraft 1.7.10 tile entity renderer (see HOST.md).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.tileentity.TileEntity;

public abstract class TileEntitySpecialRenderer {
    public abstract void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks);

    public FontRenderer func_147498_b() {
        return Minecraft.func_71410_x().field_71466_p;
    }
}
