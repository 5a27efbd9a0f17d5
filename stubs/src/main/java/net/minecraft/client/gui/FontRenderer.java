// Host stand-in: Minecraft 1.7.10 font renderer; 6 px per character (formatting codes count zero), records what is drawn (see HOST.md).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public static final int CHAR_WIDTH = 6;

    /** Every string drawn since the host last cleared it, in order. */
    public final List<String> drawn = new ArrayList<>();

    public int func_78256_a(String text) {
        if (text == null) return 0;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7') {
                i++;
            } else {
                width += CHAR_WIDTH;
            }
        }
        return width;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        if (text == null) return 0;
        drawn.add(text);
        return x + func_78256_a(text);
    }

    public int func_78261_a(String text, int x, int y, int color) {
        return func_78276_b(text, x, y, color);
    }
}
