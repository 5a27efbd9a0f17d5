/*
 * Calls world.func_147460_e with the given block at each of the six positions sharing a face with
 * x, y, z. notifyTileEntityChange feeds a tile entity's world, block and three position fields
 * into that same routine.
 */
package ru.bravazo.simplecore.api.util;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockUtils
{
    public static void notifyBlockOfNeighborChange(World world, Block block, int x, int y, int z)
    {
        // Order is y-1, y+1, x-1, x+1, z-1, z+1; the centre position itself is never passed.
        world.func_147460_e(x, y - 1, z, block);
        world.func_147460_e(x, y + 1, z, block);
        world.func_147460_e(x - 1, y, z, block);
        world.func_147460_e(x + 1, y, z, block);
        world.func_147460_e(x, y, z - 1, block);
        world.func_147460_e(x, y, z + 1, block);
    }


    public static void notifyTileEntityChange(TileEntity te)
    {
        notifyBlockOfNeighborChange(te.func_145831_w(), te.func_145838_q(), te.field_145851_c, te.field_145848_d, te.field_145849_e);
    }
}
