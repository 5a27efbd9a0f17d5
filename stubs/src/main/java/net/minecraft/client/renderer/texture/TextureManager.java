// Host stand-in: Minecraft 1.7.10 texture manager; binding draws nothing (see HOST.md).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation location) {
    }
}
