// Host stand-in: FML 1.7.10 event base class (see HOST.md).
package cpw.mods.fml.common.eventhandler;

public class Event {
    public boolean isCanceled() {
        // host: no handler here cancels an event
        return false;
    }
}
