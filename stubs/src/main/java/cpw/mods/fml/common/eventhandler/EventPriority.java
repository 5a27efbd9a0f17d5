// Host stand-in: FML 1.7.10 handler priorities, first to last (see HOST.md).
package cpw.mods.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
