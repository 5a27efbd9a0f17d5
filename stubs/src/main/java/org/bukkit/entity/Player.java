// Stand-in of Bukkit's org.bukkit.entity.Player: a Bukkit-side player and his permissions. No Bukkit server runs on this host, so none is ever online.
package org.bukkit.entity;

public interface Player {
    boolean hasPermission(String permission);
}
