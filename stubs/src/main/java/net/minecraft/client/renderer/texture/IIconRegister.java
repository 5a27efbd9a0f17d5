// Host stand-in: Minecraft 1.7.10 icon register (see HOST.md).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public interface IIconRegister {
    IIcon func_94245_a(String name);
}
