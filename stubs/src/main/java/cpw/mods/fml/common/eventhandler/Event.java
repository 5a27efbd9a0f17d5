// Host stand-in: FML 1.7.10 event base class (see HOST.md).
package cpw.mods.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        canceled = cancel;
    }

    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }
}
