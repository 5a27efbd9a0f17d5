// Host stand-in: Minecraft 1.7.10 chat click event: the value a click runs (see HOST.md).
package net.minecraft.event;

public class ClickEvent {
    private final String field_150670_b;

    public ClickEvent(Action action, String value) {
        this.field_150670_b = value;
    }

    public String func_150668_b() {
        return field_150670_b;
    }

    public enum Action {
        OPEN_URL, OPEN_FILE, RUN_COMMAND, SUGGEST_COMMAND
    }
}
