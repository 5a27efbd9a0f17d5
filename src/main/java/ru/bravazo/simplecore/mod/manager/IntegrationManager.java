package ru.bravazo.simplecore.mod.manager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;

import ru.bravazo.simplecore.api.integration.IIntegration;
import ru.bravazo.simplecore.api.integration.IntegrationException;

/**
 * Combines the registered integrations. Boolean checks pass if any integration returns true, and
 * stop at the first that does. Value lookups use only the first registered integration.
 */
public class IntegrationManager implements IIntegration {

    private final List<IIntegration> integrations = new ArrayList<>();


    public void register(Class<? extends IIntegration> integrationClass) {
        try {
            // The integration class needs an accessible no-argument constructor. Otherwise the
            // failure is wrapped in IntegrationException.
            integrations.add(integrationClass.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IntegrationException("Failed to create integration! (" + integrationClass.getName() + ")", e);
        }
    }


    @Override
    public boolean decrMoney(String name, BigDecimal value) {
        // anyMatch stops at the first integration that reports success, so later ones are never
        // charged. With none registered, this returns false.
        return integrations.stream().anyMatch(integration -> integration.decrMoney(name, value));
    }

    @Override
    public boolean addMoney(String name, BigDecimal value) {
        return integrations.stream().anyMatch(integration -> integration.addMoney(name, value));
    }

    @Override
    public BigDecimal getMoney(String name) {
        // Берётся только первая интеграция
        for (IIntegration integration : integrations) {
            return integration.getMoney(name);
        }
        // Reached only when no integration is registered.
        return BigDecimal.ZERO;
    }


    @Override
    public boolean hasPermission(EntityPlayer player, String permission) {
        return integrations.stream().anyMatch(integration -> integration.hasPermission(player, permission));
    }

    @Override
    public boolean hasPermission(String name, String permission) {
        return integrations.stream().anyMatch(integration -> integration.hasPermission(name, permission));
    }

    @Override
    public String getGroup(EntityPlayer player) {
        // Берётся только первая интеграция
        for (IIntegration integration : integrations) {
            return integration.getGroup(player);
        }
        // Reached only when no integration is registered.
        return "default";
    }

    @Override
    public boolean canBreakBlock(EntityPlayer player, BlockPos pos) {
        return integrations.stream().anyMatch(integration -> integration.canBreakBlock(player, pos));
    }
}
