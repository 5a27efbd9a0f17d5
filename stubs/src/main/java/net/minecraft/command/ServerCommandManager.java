// Host stand-in: Minecraft 1.7.10 server command manager: runs chat commands and completes them (see HOST.md).
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class ServerCommandManager {
    private final Map<String, ICommand> commands = new LinkedHashMap<>();

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        List<?> aliases = command.func_71514_a();
        if (aliases != null) for (Object alias : aliases) commands.putIfAbsent((String) alias, command);
        return command;
    }

    public java.util.Set<String> names() {
        return commands.keySet();
    }

    /** Runs "/name args" for the sender; answers unknown commands and command errors in its chat. */
    public int func_71556_a(ICommandSender sender, String line) {
        // Unlike Minecraft, trailing empty words stay as arguments, @ selectors are not expanded
        // and error texts are English, not translation keys.
        String[] words = (line.startsWith("/") ? line.substring(1) : line).trim().split(" ", -1);
        ICommand command = commands.get(words[0]);
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (command == null) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Unknown command. Try /help for a list of commands"));
            return 0;
        }
        if (!command.func_71519_b(sender)) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You do not have permission to use this command."));
            return 0;
        }
        try {
            command.func_71515_b(sender, args);
            return 1;
        } catch (CommandException e) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + e.getMessage()));
            return 0;
        }
    }

    /** Completions of the command name, or of its last argument. */
    @SuppressWarnings("unchecked")
    public List<String> func_71558_b(ICommandSender sender, String line) {
        String[] words = (line.startsWith("/") ? line.substring(1) : line).split(" ", -1);
        List<String> found = new ArrayList<>();
        if (words.length == 1) {
            // Matching here is case-sensitive with no permission filter; Minecraft ignores case
            // and lists only commands the sender may use.
            for (String name : commands.keySet()) if (name.startsWith(words[0])) found.add("/" + name);
            return found;
        }
        ICommand command = commands.get(words[0]);
        if (command == null) return found;
        List<String> options = command.func_71516_a(sender, Arrays.copyOfRange(words, 1, words.length));
        return options == null ? found : options;
    }
}
