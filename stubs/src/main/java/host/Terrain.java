// Host stand-in: the server world's chunks: a new chunk gets stone below y 64, then the registered world
// generators run for it (see HOST.md). The chunks around a player are made when the player logs in.
package host;

import cpw.mods.fml.common.registry.GameRegistry;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class Terrain {
    private static final Set<Long> made = new HashSet<>();

    /** The 3x3 chunks around the player. */
    static void around(EntityPlayer player) {
        int chunkX = MathHelper.func_76128_c(player.field_70165_t) >> 4, chunkZ = MathHelper.func_76128_c(player.field_70161_v) >> 4;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) chunk(player.field_70170_p, chunkX + dx, chunkZ + dz);
        }
    }

    static void chunk(World world, int chunkX, int chunkZ) {
        if (!made.add(World.key(chunkX, 0, chunkZ))) return;
        for (int x = chunkX * 16; x < chunkX * 16 + 16; x++) {
            for (int z = chunkZ * 16; z < chunkZ * 16 + 16; z++) {
                for (int y = 0; y < 64; y++) world.blocks.put(World.key(x, y, z), Blocks.field_150348_b);
            }
        }
        GameRegistry.generateWorld(chunkX, chunkZ, world, null, null);
    }
}
