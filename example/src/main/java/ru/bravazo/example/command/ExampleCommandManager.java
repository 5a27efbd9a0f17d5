/*
 * Supplies the mod's commands to the API's CommandManager, which ExampleMod drives through
 * serverInit when the server starts; CommandExample is the only command.
 */
package ru.bravazo.example.command;

import ru.bravazo.example.ExampleMod;
import ru.bravazo.simplecore.api.command.CommandManager;

public class ExampleCommandManager extends CommandManager<ExampleMod> {

    public ExampleCommandManager(ExampleMod modInstance) {
        super(modInstance);
    }

    @Override
    protected void registerCommands() {
        register(new CommandExample());
    }
}
