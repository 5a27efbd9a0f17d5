// Host stand-in: Minecraft 1.7.10 item lighting switches; calls do nothing (see HOST.md).
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74518_a() {
    }

    public static void func_74519_b() {
    }

    public static void func_74520_c() {
    }
}
