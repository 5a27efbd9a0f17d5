// Host stand-in: FML 1.7.10 input events, posted on a client's FML bus when the console presses a key (see HOST.md).
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {
    }
}
