/*
 * Provides a shared base for chat commands. It stores a fixed name and an alias list built once
 * from a supplier and reports them through the ICommand getters. Usage text, execution, tab
 * completion and the sender check are left to subclasses. It also offers helpers that return the
 * server's player-name array, optionally without one name, and that send an error message showing
 * the command's correct syntax.
 */
package ru.bravazo.simplecore.mod.common.command;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;

import ru.bravazo.simplecore.mod.util.ChatHelper;
import ru.bravazo.simplecore.mod.util.chat.MessageType;

public abstract class AbstractCommand implements ICommand {
    protected final String name;
    protected final List<String> aliases;

    public AbstractCommand(String name, Supplier<List<String>> aliases) {
        this.name = name;
        // The supplier is called exactly once, here. The same list object is returned by
        // func_71514_a every time, so later changes to it are visible to callers.
        this.aliases = aliases.get();
    }

    @Override
    public String func_71517_b() {
        return name;
    }

    @Override
    public List<String> func_71514_a() {
        return aliases;
    }

    @Override
    public boolean func_82358_a(String[] arguments, int index) {
        // No argument index is reported as true, whatever the arguments.
        return false;
    }

    @Override
    public int compareTo(Object object) {
        // Every command compares as equal to every object, so ordering among commands carries no
        // information.
        return 0;
    }

    protected String[] getPlayerNames() {
        return MinecraftServer.func_71276_C().func_71213_z();
    }

    protected String[] getPlayerNamesExceptName(String nameExcepted) {
        // The match ignores case, so excluding "Steve" also removes "steve". A null nameExcepted
        // throws NullPointerException once any name is tested.
        return Arrays.stream(MinecraftServer.func_71276_C().func_71213_z()).filter(name -> !nameExcepted.equalsIgnoreCase(name)).toArray(String[]::new);
    }

    public void sendMessageWrongArguments(ICommandSender sender, String... arguments) {
        // The text is built in three colours: the grey prefix, then the white "/" plus the name,
        // then each argument in red with a leading space. For example, name trade with the
        // argument "<x>" yields "/trade <x>".
        ChatComponentText message = new ChatComponentText("Используйте команду правильно: ");
        message.func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.GRAY));
        message.func_150257_a(new ChatComponentText("/" + this.name).func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.WHITE)));
        for (String argument : arguments)
            message.func_150257_a(new ChatComponentText(" " + argument).func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.RED)));
        // Sent through ChatHelper as an ERROR message rather than directly to the sender.
        ChatHelper.sendMessage(sender, MessageType.ERROR, message);
    }

    public abstract String func_71518_a(ICommandSender sender);

    public abstract void func_71515_b(ICommandSender sender, String[] arguments);

    public abstract List<String> func_71516_a(ICommandSender sender, String[] arguments);

    public abstract boolean func_71519_b(ICommandSender sender);
}
