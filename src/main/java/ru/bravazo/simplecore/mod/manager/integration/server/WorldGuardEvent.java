/*
 * IntegrationEvent subclass that adds no members, giving only a distinct type.
 */
package ru.bravazo.simplecore.mod.manager.integration.server;

import ru.bravazo.simplecore.api.integration.bukkit.event.IntegrationEvent;

public class WorldGuardEvent<T> extends IntegrationEvent<T> {
}
