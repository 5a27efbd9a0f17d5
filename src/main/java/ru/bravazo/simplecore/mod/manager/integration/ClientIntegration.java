/*
 * Implements IIntegration with fixed answers. Money changes report failure, balances read as zero,
 * permission and block-break checks deny, and the group is always "default". Nothing is stored or
 * looked up, so calls may come in any order.
 */
package ru.bravazo.simplecore.mod.manager.integration;

import java.math.BigDecimal;

import net.minecraft.entity.player.EntityPlayer;

import ru.bravazo.simplecore.api.integration.IIntegration;

public class ClientIntegration implements IIntegration {

    @Override
    public boolean decrMoney(String name, BigDecimal value) {
        return false;
    }

    @Override
    public boolean addMoney(String name, BigDecimal value) {
        return false;
    }

    @Override
    public BigDecimal getMoney(String name) {
        return BigDecimal.ZERO;
    }

    @Override
    public boolean hasPermission(EntityPlayer player, String permission) {
        return false;
    }

    @Override
    public boolean hasPermission(String name, String permission) {
        return false;
    }

    @Override
    public String getGroup(EntityPlayer player) {
        // This matches the fallback group ServerIntegration returns when no Bukkit player is
        // found.
        return "default";
    }

    @Override
    public boolean canBreakBlock(EntityPlayer player, int x, int y, int z) {
        return false;
    }

}
