// Host stand-in: LWJGL 2 mouse; holds the position and events the console sets, in screen coordinates (see HOST.md).
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public final class Mouse {
    private static final Deque<int[]> events = new ArrayDeque<>();
    private static int x;
    private static int y;
    private static int[] current = {-1, 0, 0, 0, 0};

    private Mouse() {
    }

    /** Console: moves the mouse and queues a move event. */
    public static void move(int newX, int newY) {
        x = newX;
        y = newY;
        events.add(new int[]{-1, 0, 0, x, y});
    }

    /** Console: presses or releases a button at the current position and queues the event. */
    public static void setButton(int button, boolean pressed) {
        events.add(new int[]{button, pressed ? 1 : 0, 0, x, y});
    }

    public static boolean next() {
        if (events.isEmpty()) return false;
        current = events.poll();
        return true;
    }

    public static int getEventButton() {
        return current[0];
    }

    public static boolean getEventButtonState() {
        return current[1] != 0;
    }

    public static int getEventDWheel() {
        return current[2];
    }

    public static int getEventX() {
        return current[3];
    }

    public static int getEventY() {
        return current[4];
    }
}
