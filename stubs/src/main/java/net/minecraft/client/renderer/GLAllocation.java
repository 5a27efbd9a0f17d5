// Host stand-in: Minecraft 1.7.10 GL allocation; hands out display list numbers (see HOST.md).
package net.minecraft.client.renderer;

public class GLAllocation {
    private static int nextList = 1;

    public static synchronized int func_74526_a(int count) {
        int first = nextList;
        nextList += count;
        return first;
    }
}
