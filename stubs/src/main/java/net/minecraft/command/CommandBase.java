// Host stand-in: Minecraft 1.7.10 command base: tab completion helpers (see HOST.md).
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class CommandBase implements ICommand {
    public static List<String> func_71530_a(String[] args, String... candidates) {
        return func_71531_a(args, Arrays.asList(candidates));
    }

    public static List<String> func_71531_a(String[] args, Iterable<String> candidates) {
        String last = args.length == 0 ? "" : args[args.length - 1];
        List<String> matches = new ArrayList<>();
        for (String candidate : candidates) {
            if (candidate.regionMatches(true, 0, last, 0, last.length())) matches.add(candidate);
        }
        return matches;
    }
}
