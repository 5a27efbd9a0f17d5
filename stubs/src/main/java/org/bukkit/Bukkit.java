// Stand-in of Bukkit's org.bukkit.Bukkit: the plugin manager and the online players. No Bukkit server runs on this host, so no Bukkit player is online.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Player getPlayer(UUID uuid) {
        return null;
    }

    public static Player getPlayerExact(String name) {
        return null;
    }
}
