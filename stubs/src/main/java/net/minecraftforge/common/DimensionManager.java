// Host stand-in: Forge 1.7.10 dimension registry: the loaded world of each dimension id (see HOST.md).
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.World;

public class DimensionManager {
    private static final Map<Integer, World> worlds = new HashMap<>();

    public static World getWorld(int id) {
        return worlds.get(id);
    }

    public static void setWorld(int id, World world) {
        worlds.put(id, world);
    }
}
