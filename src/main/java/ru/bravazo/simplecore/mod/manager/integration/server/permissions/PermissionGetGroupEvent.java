/*
 * Event carrying a Bukkit Player. Handlers answer it with a String group that
 * ServerIntegration.getGroup returns.
 */
package ru.bravazo.simplecore.mod.manager.integration.server.permissions;

import org.bukkit.entity.Player;

import ru.bravazo.simplecore.mod.manager.integration.server.PermissionEvent;

public class PermissionGetGroupEvent extends PermissionEvent<String> {

    public PermissionGetGroupEvent(Player player) {
        super(player);
    }

}
