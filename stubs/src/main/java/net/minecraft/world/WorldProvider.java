// Host stand-in: Minecraft 1.7.10 world provider: the dimension id (see HOST.md).
package net.minecraft.world;

public class WorldProvider {
    public int field_76574_g;
    public boolean field_76576_e;
}
