/*
 * Holds one mod's commands and hands them to the server when it starts. Subclasses add commands in
 * registerCommands through register, which runs only on the first serverInit; each serverInit then
 * registers every held command with its event.
 */
package ru.bravazo.simplecore.api.command;

import cpw.mods.fml.common.event.FMLServerStartingEvent;

import java.util.ArrayList;
import java.util.List;

import ru.bravazo.simplecore.api.IMod;
import ru.bravazo.simplecore.api.ModComponent;

public abstract class CommandManager<M extends IMod> extends ModComponent<M> {
    private final List<CommandCore> commands = new ArrayList<>();
    private boolean initialized;

    public CommandManager(M modInstance) {
        super(modInstance);
    }


    private void initialize() {
        // Stops a second serverInit from rerunning registerCommands, which would make register
        // throw on names already held.
        if(initialized) return;

        initialized = true;

        registerCommands();
    }

    protected abstract void registerCommands();

    public void register(CommandCore commandCore){
        // Names are compared ignoring case; aliases are not checked.
        if(commands.stream().anyMatch(registered -> registered.func_71517_b().equalsIgnoreCase(commandCore.func_71517_b())))
            throw new IllegalArgumentException("Command '"+ commandCore.func_71517_b() +"' already registered!");

        commands.add(commandCore);
    }

    public void serverInit(FMLServerStartingEvent event){
        initialize();
        commands.forEach(event::registerServerCommand);
    }


    public List<CommandCore> getCommands() {
        // Returns the field itself, so changes made through it reach what serverInit registers.
        return commands;
    }
}
