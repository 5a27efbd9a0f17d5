// Stand-in of Bukkit's org.bukkit.entity.Player: an online player with its UUID, name and granted permissions.
package org.bukkit.entity;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Player {
    private final UUID uuid;
    private final String name;
    private final Set<String> permissions = ConcurrentHashMap.newKeySet();

    public Player(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void grant(String permission) {
        permissions.add(permission);
    }

    public void revoke(String permission) {
        permissions.remove(permission);
    }
}
