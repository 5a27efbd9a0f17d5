package ru.bravazo.simplecore.mod.manager.integration.server.worldguard;

import org.bukkit.entity.Player;

import ru.bravazo.simplecore.mod.manager.integration.server.WorldGuardEvent;

/**
 * Asks listeners whether the player may break the block at x, y, z. The Boolean result reports
 * whether access is allowed.
 */
public class CheckRegionAccessEvent extends WorldGuardEvent<Boolean> {

    private final Player player;
    private final int x;
    private final int y;
    private final int z;

    public CheckRegionAccessEvent(Player player, int x, int y, int z) {
        this.player = player;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Player getPlayer() {
        return player;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }
}
