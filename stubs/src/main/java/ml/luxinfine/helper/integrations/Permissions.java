// Stand-in of the luxinfine helper's Permissions integration: permissions granted by player UUID, kept in memory, set from the console.
package ml.luxinfine.helper.integrations;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.EntityPlayer;

public class Permissions {
    private static final Map<UUID, Set<String>> granted = new ConcurrentHashMap<>();

    public static void grant(UUID player, String permission) {
        granted.computeIfAbsent(player, k -> ConcurrentHashMap.newKeySet()).add(permission);
    }

    public boolean hasPermission(UUID player, String permission) {
        return granted.getOrDefault(player, Collections.emptySet()).contains(permission);
    }

    public boolean hasPermission(EntityPlayer player, String permission) {
        return hasPermission(player.func_110124_au(), permission);
    }
}
