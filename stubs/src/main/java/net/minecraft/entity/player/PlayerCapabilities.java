// Host stand-in: Minecraft 1.7.10 player capabilities: creative mode flag (see HOST.md).
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75098_d;
}
