// Host stand-in: Forge 1.7.10 client-side command handler (see HOST.md).
package net.minecraftforge.client;

import net.minecraft.command.ICommandSender;

public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    /** Runs a client-side command; returns 0 when no client command took it. */
    public int func_71556_a(ICommandSender sender, String message) {
        // host: no client-side commands are registered in the stand-in, so nothing runs and nothing is sent.
        return 0;
    }
}
