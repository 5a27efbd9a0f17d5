// Host stand-in: Minecraft 1.7.10 chat hover event: action and shown component (see HOST.md).
package net.minecraft.event;

import net.minecraft.util.IChatComponent;

public class HoverEvent {
    private final Action field_150704_a;
    private final IChatComponent field_150703_b;

    public HoverEvent(Action action, IChatComponent value) {
        this.field_150704_a = action;
        this.field_150703_b = value;
    }

    public Action func_150701_a() {
        return field_150704_a;
    }

    public IChatComponent func_150702_b() {
        return field_150703_b;
    }

    public enum Action {
        SHOW_TEXT, SHOW_ACHIEVEMENT, SHOW_ITEM
    }
}
