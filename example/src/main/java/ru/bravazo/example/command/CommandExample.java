/*
 * Implements /example, which accepts exactly one argument, reload. That argument rereads the
 * config file and sends the new values to every connected client in a MessageSendExampleConfig.
 * Any other input gets the API's wrong-arguments message with the usage text. Every sender may run
 * the command, and tab completion offers reload for the first argument only.
 */
package ru.bravazo.example.command;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

import ru.bravazo.example.ExampleMod;
import ru.bravazo.example.network.MessageSendExampleConfig;
import ru.bravazo.simplecore.api.chat.ChatHelper;
import ru.bravazo.simplecore.api.chat.chat.MessageType;
import ru.bravazo.simplecore.api.command.CommandCore;

/**
 * "/example reload" reads the config file again and sends it to the players online.
 */
public class CommandExample extends CommandCore {

    public CommandExample() {
        super("example", Collections::emptyList);
    }

    @Nonnull
    @Override
    public String func_71518_a(@Nonnull ICommandSender sender) {
        return "/" + name + " reload";
    }

    @Override
    public void func_71515_b(@Nonnull ICommandSender sender, @Nonnull String[] args) {
        // The match is exact and case-sensitive, so "Reload", no argument or a second argument are
        // all rejected.
        if (args.length != 1 || !args[0].equals("reload")) {
            sendMessageWrongArguments(sender, "reload");
            return;
        }
        try {
            ExampleMod.getInstance().getConfig().readFromDisk();
        } catch (IOException e) {
            // On a read failure the method returns before broadcasting, so clients keep the values
            // they were last sent.
            ChatHelper.sendMessage(sender, MessageType.ERROR, "Config not read: %s", e.getMessage());
            return;
        }
        // The message has no fields of its own; it serialises the mod's config, which has just
        // been reread.
        ExampleMod.getInstance().getNetworkManager().sendToAll(new MessageSendExampleConfig());
        ChatHelper.sendMessage(sender, MessageType.REGULAR, "Config reloaded and sent to the players online");
    }

    @Override
    public boolean func_71519_b(@Nonnull ICommandSender sender) {
        // Any sender may use the command, whatever its permission level.
        return true;
    }

    @Nonnull
    @Override
    public List<String> func_71516_a(@Nonnull ICommandSender sender, @Nonnull String[] args) {
        // func_71530_a keeps "reload" only when it starts with the typed word, so "re" completes
        // to reload.
        return args.length == 1 ? CommandBase.func_71530_a(args, "reload") : Collections.emptyList();
    }
}
