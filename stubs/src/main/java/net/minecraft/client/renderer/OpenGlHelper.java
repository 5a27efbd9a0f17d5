// Host stand-in: Minecraft 1.7.10 GL helper; calls do nothing (see HOST.md).
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static void func_148821_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
    }
}
