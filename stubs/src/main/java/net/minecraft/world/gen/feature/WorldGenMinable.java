// Host stand-in: Minecraft 1.7.10 ore vein generator: replaces target blocks along a random walk (see HOST.md).
package net.minecraft.world.gen.feature;

import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.world.World;

public class WorldGenMinable {
    private final Block field_150519_a;
    private final int field_76541_b;
    private final Block field_150518_c;

    public WorldGenMinable(Block block, int count, Block target) {
        this.field_150519_a = block;
        this.field_76541_b = count;
        this.field_150518_c = target;
    }

    /**
     * Steps one block randomly each pass, unlike Minecraft, which fills round blobs along a random
     * line.
     */
    public boolean func_76484_a(World world, Random random, int x, int y, int z) {
        for (int i = 0; i < field_76541_b; i++) {
            if (world.func_147439_a(x, y, z) == field_150518_c) world.func_147465_d(x, y, z, field_150519_a, 0, 2);
            switch (random.nextInt(6)) {
                case 0: x++; break;
                case 1: x--; break;
                case 2: y++; break;
                case 3: y--; break;
                case 4: z++; break;
                default: z--; break;
            }
        }
        return true;
    }
}
