/*
 * Supplies the mod's command set to the shared command manager base; its registerCommands override
 * registers only CommandExchange.
 */
package ru.bravazo.simplecore.mod.manager;

import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.common.command.CommandExchange;

public class CommandManager extends ru.bravazo.simplecore.api.command.CommandManager<SimpleCore> {

    public CommandManager(SimpleCore modInstance) {
        super(modInstance);
    }


    @Override
    protected void registerCommands() {
        register(new CommandExchange());
    }
}
