package ru.bravazo.simplecore.api.command;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

import ru.bravazo.simplecore.api.chat.ChatHelper;
import ru.bravazo.simplecore.api.chat.chat.MessageType;
import ru.bravazo.simplecore.api.util.server.ServerHelper;

public abstract class CommandCore implements ICommand {

    /**
     * The supplier is called once here, and the list it returns is kept and handed out as is.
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

    public abstract void func_184881_a(@Nonnull MinecraftServer server,
                                       @Nonnull ICommandSender sender,
                                       @Nonnull String[] args) throws CommandException;

    public abstract boolean  func_184882_a(@Nonnull MinecraftServer server,
                                          @Nonnull ICommandSender sender);

    @Nonnull
    public abstract List<String> func_184883_a(@Nonnull MinecraftServer server,
                                                @Nonnull ICommandSender sender,
                                                @Nonnull String[] args,
                                                @Nullable BlockPos targetPos);

    @Override
    public int compareTo(@Nonnull ICommand o) {
        return 0;
    }

    @Override
    public boolean func_82358_a(@Nonnull String[] args, int index) {
        return false;
    }


    protected String[] getPlayerNames(){
        return ServerHelper.getServer().func_71213_z();
    }

    /**
     * Case-insensitive, so excluding "Steve" also drops "steve"; every matching name is removed.
     */
    protected String[] getPlayerNamesExceptName(String nameExcepted){
        return Arrays.stream(getPlayerNames()).filter(name -> !nameExcepted.equalsIgnoreCase(name)).toArray(String[]::new);
    }

    /**
     * Builds "/name arg1 arg2", with the name white and each argument red after one space.
     * Example: arguments "<player>", "<amount>" give "/name <player> <amount>".
     */
    public void sendMessageWrongArguments(ICommandSender sender, String... arguments){
        ITextComponent message = new TextComponentString("Используйте команду правильно: ");

        message.func_150255_a(new Style().func_150238_a(TextFormatting.GRAY));

        message.func_150257_a(
                new TextComponentString("/" + name).func_150255_a(new Style().func_150238_a(TextFormatting.WHITE))
        );

        for(String argument : arguments) {
            message.func_150257_a(
                    new TextComponentString(" " + argument).func_150255_a(new Style().func_150238_a(TextFormatting.RED))
            );
        }


        // Goes through ChatHelper's component overload, which adds the ERROR prefix and passes a
        // Style with the ERROR color to this message.
        ChatHelper.sendMessage(sender, MessageType.ERROR, message);
    }
}
