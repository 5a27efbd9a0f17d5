/*
 * Answers integration queries from locally cached player data. A permission check passes only when
 * the player's group name equals the permission string, ignoring case. Every money method returns
 * false without touching any balance, and canBreakBlock goes through the same group-name check.
 */
package ru.bravazo.simplecore.mod.manager.integration.client;

import java.math.BigDecimal;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.integration.IIntegration;
import ru.bravazo.simplecore.mod.manager.player.PlayerData;

public class ClientIntegration implements IIntegration {
    @Override
    public boolean hasPermission(EntityPlayer player, String permission) {
        // Delegates to the UUID overload, so both overloads share one lookup.
        return hasPermission(player.func_110124_au(), permission);
    }

    @Override
    public boolean hasPermission(UUID uuid, String permission) {
        PlayerData playerData = SimpleCore
                .getInstance()
                .getPlayerDataManager()
                .findByUUID(uuid);
        // An unknown UUID yields false. For example, a group named "Admin" passes for "admin" but
        // not for "admin.kick".
        return playerData != null && playerData.getGroup().getName().equalsIgnoreCase(permission);
    }

    @Override
    public boolean decrMoney(EntityPlayer player, BigDecimal amount) {
        // No balance is changed on this side, and each money call reports false.
        return false;
    }

    @Override
    public boolean decrMoney(UUID uuid, BigDecimal amount) {
        return false;
    }

    @Override
    public boolean addMoney(EntityPlayer player, BigDecimal amount) {
        return false;
    }

    @Override
    public boolean addMoney(UUID uuid, BigDecimal amount) {
        return false;
    }

    @Override
    public boolean canBreakBlock(EntityPlayer player, int x, int y, int z) {
        return hasPermission(player, "");
    }

}
