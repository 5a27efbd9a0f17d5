// Host stand-in: Minecraft 1.7.10 chat click event: action and value (see HOST.md).
package net.minecraft.event;

public class ClickEvent {
    private final Action field_150671_a;
    private final String field_150670_b;

    public ClickEvent(Action action, String value) {
        this.field_150671_a = action;
        this.field_150670_b = value;
    }

    public Action func_150669_a() {
        return field_150671_a;
    }

    public String func_150668_b() {
        return field_150670_b;
    }

    public enum Action {
        OPEN_URL, OPEN_FILE, RUN_COMMAND, SUGGEST_COMMAND
    }
}
