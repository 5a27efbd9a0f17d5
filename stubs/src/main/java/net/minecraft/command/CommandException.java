// Host stand-in: Minecraft 1.7.10 command exception (see HOST.md).
package net.minecraft.command;

public class CommandException extends RuntimeException {
}
