/*
 * Combines any number of IIntegration implementations behind the same interface, creating each by
 * reflection in register. Every query asks the registered integrations in registration order and
 * returns true as soon as one of them does. With none registered, every method returns false.
 */
package ru.bravazo.simplecore.mod.manager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

import ru.bravazo.simplecore.api.integration.IntegrationException;
import ru.bravazo.simplecore.mod.manager.integration.IIntegration;

public class IntegrationManager implements IIntegration {

    private final List<IIntegration> integrations = new ArrayList<>();


    public void register(Class<? extends IIntegration> integrationClass) {
        try {
            // Class.newInstance needs an accessible no-argument constructor; instantiation or
            // access failures are rethrown as IntegrationException carrying the class name.
            integrations.add(integrationClass.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IntegrationException("Failed to create integration! (" + integrationClass.getName() + ")", e);
        }
    }


    @Override
    public boolean decrMoney(EntityPlayer player, BigDecimal value) {
        // anyMatch short-circuits: if the first of two integrations returns true, the second is
        // never called, so it is not asked to take the money.
        return integrations.stream().anyMatch(integration -> integration.decrMoney(player, value));
    }

    @Override
    public boolean decrMoney(UUID uuid, BigDecimal value) {
        return integrations.stream().anyMatch(integration -> integration.decrMoney(uuid, value));
    }

    @Override
    public boolean addMoney(EntityPlayer player, BigDecimal value) {
        return integrations.stream().anyMatch(integration -> integration.addMoney(player, value));
    }

    @Override
    public boolean addMoney(UUID uuid, BigDecimal value) {
        return integrations.stream().anyMatch(integration -> integration.addMoney(uuid, value));
    }


    @Override
    public boolean hasPermission(EntityPlayer player, String permission) {
        return integrations.stream().anyMatch(integration -> integration.hasPermission(player, permission));
    }

    @Override
    public boolean hasPermission(UUID uuid, String permission) {
        return integrations.stream().anyMatch(integration -> integration.hasPermission(uuid, permission));
    }

    @Override
    public boolean canBreakBlock(EntityPlayer player, int x, int y, int z) {
        return integrations.stream().anyMatch(integration -> integration.canBreakBlock(player, x, y, z));
    }
}
