// Stand-in of Bukkit's org.bukkit.Bukkit: the plugin manager and the online players, looked up by UUID or exact name.
package org.bukkit;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final Map<UUID, Player> players = new ConcurrentHashMap<>();

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Player getPlayer(UUID uuid) {
        return players.get(uuid);
    }

    public static Player getPlayerExact(String name) {
        for (Player player : players.values()) if (player.getName().equals(name)) return player;
        return null;
    }

    public static void addPlayer(Player player) {
        players.put(player.getUniqueId(), player);
    }

    public static void removePlayer(UUID uuid) {
        players.remove(uuid);
    }
}
