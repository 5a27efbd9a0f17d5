// Host stand-in: Minecraft 1.7.10 vanilla block references (see HOST.md).
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    // host: GameRegistry sets the vanilla blocks when it builds the block registry.
    public static Block field_150350_a;
    public static Block field_150348_b;
}
