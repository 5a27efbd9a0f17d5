// Host stand-in: Minecraft 1.7.10 chat hover event; the console shows no hover text (see HOST.md).
package net.minecraft.event;

import net.minecraft.util.IChatComponent;

public class HoverEvent {
    public HoverEvent(Action action, IChatComponent value) {
    }

    public enum Action {
        SHOW_TEXT, SHOW_ACHIEVEMENT, SHOW_ITEM
    }
}
