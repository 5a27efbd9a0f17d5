/*
 * Generic base for integration events tied to a Bukkit Player. It keeps the player given at
 * construction for handlers to read, and T is the type of the result.
 */
package ru.bravazo.simplecore.mod.manager.integration.server;

import org.bukkit.entity.Player;

import ru.bravazo.simplecore.api.integration.bukkit.event.IntegrationEvent;

public class PermissionEvent<T> extends IntegrationEvent<T> {

    private final Player player;

    public Player getPlayer() {
        return player;
    }

    public PermissionEvent(Player player) {
        this.player = player;
    }

}
