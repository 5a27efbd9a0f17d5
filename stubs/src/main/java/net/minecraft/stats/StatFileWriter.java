// Host stand-in: Minecraft 1.7.10 player statistics holder (see HOST.md).
package net.minecraft.stats;

public class StatFileWriter {
}
