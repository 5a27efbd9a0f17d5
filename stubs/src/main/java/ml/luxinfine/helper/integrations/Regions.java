// Stand-in of the luxinfine helper's Regions integration: named cuboid regions with member UUIDs, kept in memory, set from the console.
package ml.luxinfine.helper.integrations;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.World;

public class Regions {
    private static final Map<String, Region> regions = new ConcurrentHashMap<>();

    public static void addRegion(String name, int x1, int y1, int z1, int x2, int y2, int z2) {
        regions.put(name, new Region(Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2), Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)));
    }

    public static void addMember(String name, UUID player) {
        regions.get(name).members.add(player);
    }

    // The host has a single world, so regions are not told apart by world.
    public boolean canBreakBlock(World world, int x, int y, int z, UUID player) {
        for (Region region : regions.values()) {
            if (region.contains(x, y, z) && !region.members.contains(player)) return false;
        }
        return true;
    }

    private static class Region {
        final int minX, minY, minZ, maxX, maxY, maxZ;
        final Set<UUID> members = ConcurrentHashMap.newKeySet();

        Region(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
            this.minX = minX;
            this.minY = minY;
            this.minZ = minZ;
            this.maxX = maxX;
            this.maxY = maxY;
            this.maxZ = maxZ;
        }

        boolean contains(int x, int y, int z) {
            return x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ;
        }
    }
}
