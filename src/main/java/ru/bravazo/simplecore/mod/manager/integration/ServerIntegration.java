/*
 * Answers IIntegration queries by firing events through one BukkitHelper, which is created in the
 * constructor, and reading each event's result. Economy calls build an event straight from the
 * name and amount. Permission, group and region calls first resolve a Bukkit player through the
 * helper. When no player is found they give a fixed negative answer, false or "default", and fire
 * no event. The answers come from whatever the event handlers put into the result.
 */
package ru.bravazo.simplecore.mod.manager.integration;

import java.math.BigDecimal;

import net.minecraft.entity.player.EntityPlayer;

import ru.bravazo.simplecore.api.integration.IIntegration;
import ru.bravazo.simplecore.api.integration.bukkit.BukkitHelper;
import ru.bravazo.simplecore.mod.manager.integration.server.economy.EconomyAddEvent;
import ru.bravazo.simplecore.mod.manager.integration.server.economy.EconomyDecrEvent;
import ru.bravazo.simplecore.mod.manager.integration.server.economy.EconomyGetEvent;
import ru.bravazo.simplecore.mod.manager.integration.server.permissions.PermissionGetGroupEvent;
import ru.bravazo.simplecore.mod.manager.integration.server.worldguard.CheckRegionAccessEvent;

public class ServerIntegration implements IIntegration {

    private final BukkitHelper bukkitHelper;

    public ServerIntegration() {
        this.bukkitHelper = new BukkitHelper();
    }

    @Override
    public boolean decrMoney(String name, BigDecimal value) {
        // The decision is left to the handlers, and this method only reports the result read back
        // from callEvent.
        return bukkitHelper.callEvent(new EconomyDecrEvent(name, value))
                .getResult();
    }

    @Override
    public boolean addMoney(String name, BigDecimal value) {
        return bukkitHelper.callEvent(new EconomyAddEvent(name, value))
                .getResult();
    }

    @Override
    public BigDecimal getMoney(String name) {
        return bukkitHelper.callEvent(new EconomyGetEvent(name))
                .getResult();
    }

    @Override
    public boolean hasPermission(EntityPlayer player, String permission) {
        // Two cases both give false here: no Bukkit player matches, or the player lacks the node.
        // filter followed by isPresent folds them into one answer.
        return bukkitHelper.getPlayer(player)
                .filter(bukkitPlayer -> bukkitPlayer.hasPermission(permission))
                .isPresent();
    }

    @Override
    public boolean hasPermission(String name, String permission) {
        // The player is looked up by name instead of by entity, so a name the helper can't resolve
        // yields false.
        return bukkitHelper.getPlayer(name)
                .filter(bukkitPlayer -> bukkitPlayer.hasPermission(permission))
                .isPresent();
    }

    @Override
    public String getGroup(EntityPlayer player) {
        // The player is resolved first because PermissionGetGroupEvent needs a Bukkit Player. If
        // the event's result is null, Optional.map turns it into empty, so "default" is returned
        // then too.
        return bukkitHelper.getPlayer(player)
                .map(PermissionGetGroupEvent::new)
                .map(event -> bukkitHelper.callEvent(event).getResult())
                .orElse("default");
    }

    @Override
    public boolean canBreakBlock(EntityPlayer player, int x, int y, int z) {
        // Fires CheckRegionAccessEvent only for a resolved player. A null result from the handlers
        // also ends in false through the empty Optional.
        return bukkitHelper.getPlayer(player)
                .map(bukkitPlayer -> new CheckRegionAccessEvent(bukkitPlayer, x, y, z))
                .map(event -> bukkitHelper.callEvent(event).getResult())
                .orElse(false);
    }

}
