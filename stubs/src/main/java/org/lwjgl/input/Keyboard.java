// Host stand-in: LWJGL 2 keyboard; holds the key state and key events the console sets (see HOST.md).
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public final class Keyboard {
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_BACK = 14;
    public static final int KEY_E = 18;
    public static final int KEY_O = 24;
    public static final int KEY_RETURN = 28;
    public static final int KEY_LCONTROL = 29;
    public static final int KEY_LSHIFT = 42;
    public static final int KEY_RSHIFT = 54;

    private static final boolean[] down = new boolean[256];
    private static final Deque<Object[]> events = new ArrayDeque<>();
    private static Object[] current = {0, '\0', false};

    private Keyboard() {
    }

    public static boolean isKeyDown(int key) {
        return key >= 0 && key < down.length && down[key];
    }

    /** Console: sets a key's state and queues the matching event. */
    public static void setKey(int key, char character, boolean pressed) {
        if (key >= 0 && key < down.length) down[key] = pressed;
        events.add(new Object[]{key, character, pressed});
    }

    /** Console: the KEY_ constant for a name such as LSHIFT, or -1. */
    public static int getKeyIndex(String name) {
        try {
            return Keyboard.class.getField("KEY_" + name.toUpperCase()).getInt(null);
        } catch (ReflectiveOperationException e) {
            return -1;
        }
    }

    public static boolean next() {
        if (events.isEmpty()) return false;
        current = events.poll();
        return true;
    }

    public static int getEventKey() {
        return (Integer) current[0];
    }

    public static char getEventCharacter() {
        return (Character) current[1];
    }

    public static boolean getEventKeyState() {
        return (Boolean) current[2];
    }

    public static void enableRepeatEvents(boolean enable) {
        // host: the console sends no repeats of a held key
    }
}
