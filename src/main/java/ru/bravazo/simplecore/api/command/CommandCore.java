/*
 * Gives commands a common base: a name and an alias list taken once from a supplier at
 * construction, fixed answers for ordering and username-index queries, and helpers for online
 * player names and a usage error reply. Subclasses provide the usage text, execution, permission
 * check and tab completion. CommandManager collects and registers commands built on it.
 */
package ru.bravazo.simplecore.api.command;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

import ru.bravazo.simplecore.api.chat.ChatHelper;
import ru.bravazo.simplecore.api.chat.chat.MessageType;
import ru.bravazo.simplecore.api.util.server.ServerHelper;

public abstract class CommandCore implements ICommand {

    /**
     * The supplier is called exactly once here; the list it returns is what func_71514_a hands out
     * afterwards.
     */
    public CommandCore(String name, Supplier<List<String>> aliases) {
        this.name = name;
        this.aliases = aliases.get();
    }

    protected final String name;
    protected final List<String> aliases;

    @Nonnull
    @Override
    public String func_71517_b() {
        return this.name;
    }

    @Nonnull
    @Override
    public List<String> func_71514_a() {
        return this.aliases;
    }

    @Nonnull
    public abstract String func_71518_a(@Nonnull ICommandSender sender);

    public abstract void func_71515_b(@Nonnull ICommandSender sender,
                                       @Nonnull String[] args) throws CommandException;

    public abstract boolean  func_71519_b(@Nonnull ICommandSender sender);

    @Nonnull
    public abstract List<String> func_71516_a(@Nonnull ICommandSender sender,
                                                @Nonnull String[] args);

    @Override
    public int compareTo(@Nonnull Object o) {
        return 0;
    }

    @Override
    public boolean func_82358_a(@Nonnull String[] args, int index) {
        return false;
    }


    protected String[] getPlayerNames(){
        return ServerHelper.playerNames();
    }

    /**
     * The match ignores case, e.g. excluding "Steve" also drops "steve"; every other name keeps
     * its order from ServerHelper.playerNames.
     */
    protected String[] getPlayerNamesExceptName(String nameExcepted){
        return Arrays.stream(getPlayerNames()).filter(name -> !nameExcepted.equalsIgnoreCase(name)).toArray(String[]::new);
    }

    /**
     * Builds the fixed lead-in text, then "/" plus the command name in white, then each argument
     * in red after a space; with arguments "<player>" and "<amount>" the line reads /name <player>
     * <amount>. With no arguments only the name follows the lead-in.
     */
    public void sendMessageWrongArguments(ICommandSender sender, String... arguments){
        IChatComponent message = new ChatComponentText("Используйте команду правильно: ");

        message.func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.GRAY));

        message.func_150257_a(
                new ChatComponentText("/" + name).func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.WHITE))
        );

        for(String argument : arguments) {
            message.func_150257_a(
                    new ChatComponentText(" " + argument).func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.RED))
            );
        }


        // Goes through ChatHelper's component overload, which adds the ERROR prefix and passes a
        // ChatStyle with the ERROR color to this message.
        ChatHelper.sendMessage(sender, MessageType.ERROR, message);
    }
}
