/*
 * Reads live LWJGL Keyboard state, including a check that is true while either the left or the
 * right shift key is held down.
 */
package ru.bravazo.simplecore.api.util;

import org.lwjgl.input.Keyboard;

public class KeyboardUtils {

    public static boolean isKeyPressed(int keyCode) {
        return Keyboard.isKeyDown(keyCode);
    }

    public static boolean isLeftOrRightShiftPressed() {
        return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
    }
}
