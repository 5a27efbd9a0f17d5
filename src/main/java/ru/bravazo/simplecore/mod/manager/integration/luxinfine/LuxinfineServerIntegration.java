/*
 * Forwards every call to a Luxinfine permission, economy or region provider. The player overload
 * of hasPermission goes through DefaultIntegrations. The other methods fetch a provider from
 * LuxinfineProvider and cast it to the matching type. The player overloads of the money methods
 * pass func_110124_au, so they hit the same economy calls as the UUID forms.
 */
package ru.bravazo.simplecore.mod.manager.integration.luxinfine;

import java.math.BigDecimal;
import java.util.UUID;

import ml.luxinfine.helper.integrations.DefaultIntegrations;
import ml.luxinfine.helper.integrations.Economy;
import ml.luxinfine.helper.integrations.Permissions;
import ml.luxinfine.helper.integrations.Regions;

import net.minecraft.entity.player.EntityPlayer;

import ru.bravazo.simplecore.mod.manager.integration.IIntegration;
import ru.vizzi.Utils.permission.LuxinfineProvider;

public class LuxinfineServerIntegration implements IIntegration {

    @Override
    public boolean hasPermission(EntityPlayer player, String permission) {
        return DefaultIntegrations.permissions().hasPermission(player, permission);
    }

    @Override
    public boolean hasPermission(UUID uuid, String permission) {
        // The supplier's result is cast, so a provider of any other type would raise
        // ClassCastException here.
        return ((Permissions) LuxinfineProvider.permissions.get()).hasPermission(uuid, permission);
    }

    @Override
    public boolean decrMoney(EntityPlayer player, BigDecimal amount) {
        // The BigDecimal is converted to a double, so the economy receives the nearest double; for
        // example, 0.1 arrives as the double closest to 0.1.
        return ((Economy) LuxinfineProvider.economy.get()).removeBalance(player.func_110124_au(), amount.doubleValue());
    }

    @Override
    public boolean decrMoney(UUID uuid, BigDecimal amount) {
        return ((Economy) LuxinfineProvider.economy.get()).removeBalance(uuid, amount.doubleValue());
    }

    @Override
    public boolean addMoney(EntityPlayer player, BigDecimal amount) {
        // Uses the same double conversion as decrMoney, before calling addBalance.
        return ((Economy) LuxinfineProvider.economy.get()).addBalance(player.func_110124_au(), amount.doubleValue());
    }

    @Override
    public boolean addMoney(UUID uuid, BigDecimal amount) {
        return ((Economy) LuxinfineProvider.economy.get()).addBalance(uuid, amount.doubleValue());
    }

    @Override
    public boolean canBreakBlock(EntityPlayer player, int x, int y, int z) {
        // Passes the player's field_70170_p and func_110124_au to the region provider, along with
        // the block coordinates.
        return ((Regions) LuxinfineProvider.region.get()).canBreakBlock(player.field_70170_p, x, y, z, player.func_110124_au());
    }

}
