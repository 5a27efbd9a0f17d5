package ru.bravazo.simplecore.mod.manager.integration.server;

import ru.bravazo.simplecore.api.integration.bukkit.event.IntegrationEvent;

/**
 * Base for economy queries, which name the account by player name. T is the type of the result
 * that listeners set.
 */
public class EconomyEvent<T> extends IntegrationEvent<T> {

    private final String name;

    public String getName() {
        return name;
    }

    public EconomyEvent(String name) {
        this.name = name;
    }

}
