// Host stand-in: Minecraft 1.7.10 block that creates a tile entity (see HOST.md).
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider {
    TileEntity func_149915_a(World world, int meta);
}
