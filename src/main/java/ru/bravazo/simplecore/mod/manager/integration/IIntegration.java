/*
 * Covers permission, economy and region checks, each with overloads taking either a player or a
 * UUID. Money amounts are passed as BigDecimal, and every method reports its answer as a boolean.
 */
package ru.bravazo.simplecore.mod.manager.integration;

import java.math.BigDecimal;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

public interface IIntegration {

    boolean hasPermission(EntityPlayer player, String permission);

    boolean hasPermission(UUID uuid, String permission);

    boolean decrMoney(EntityPlayer player, BigDecimal amount);

    boolean decrMoney(UUID uuid, BigDecimal amount);

    boolean addMoney(EntityPlayer player, BigDecimal amount);

    boolean addMoney(UUID uuid, BigDecimal amount);

    boolean canBreakBlock(EntityPlayer player, int x, int y, int z);

}
