// Host stand-in: Minecraft 1.7.10 screen: size, buttons, init, draw, clicks dispatched to buttons, keys, input events (see HOST.md).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    public List<GuiButton> field_146292_n = new ArrayList<>();
    protected FontRenderer field_146289_q;

    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        this.func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : new ArrayList<>(field_146292_n)) {
            button.func_146112_a(field_146297_k, mouseX, mouseY);
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0) return;
        for (GuiButton button : new ArrayList<>(field_146292_n)) {
            if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                func_146284_a(button);
            }
        }
    }

    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            field_146297_k.func_147108_a(null);
        }
    }

    protected void func_146284_a(GuiButton button) {
    }

    public void func_146269_k() {
        while (Mouse.next()) func_146274_d();
        while (Keyboard.next()) func_146282_l();
    }

    public void func_146274_d() {
        // The raw event coordinates are passed on, while Minecraft scales them to the screen size
        // and flips y; releases and drags are not dispatched here.
        if (Mouse.getEventButton() != -1 && Mouse.getEventButtonState()) {
            func_73864_a(Mouse.getEventX(), Mouse.getEventY(), Mouse.getEventButton());
        }
    }

    public void func_146282_l() {
        if (Keyboard.getEventKeyState()) {
            func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
    }

    public void func_73876_c() {
    }

    public void func_146281_b() {
    }

    public void func_146276_q_() {
    }

    protected void func_146283_a(List<String> lines, int x, int y) {
        drawHoveringText(lines, x, y, field_146289_q);
    }

    /**
     * No box is drawn and no edge clamping done, unlike Minecraft's tooltip.
     */
    protected void drawHoveringText(List<String> lines, int x, int y, FontRenderer font) {
        for (int i = 0; i < lines.size(); i++) {
            font.func_78261_a(lines.get(i), x + 12, y - 12 + i * 10, -1);
        }
    }
}
