package ru.bravazo.simplecore.api.gui.widget;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

import org.lwjgl.input.Keyboard;

/**
 * Однострочное текстовое поле GUI окна. Наследники получают правки игрока через
 * {@link #onValueChanged(String)} и рисуют свой фон в {@link #drawBackground()}.
 */
public class GuiTextField extends Gui {
    protected final int id;
    protected final FontRenderer fontRenderer;
    protected int x;
    protected int y;
    protected int width;
    protected int height;

    private String text = "";
    private int maxStringLength = 32;
    private boolean focused;
    private boolean enableBackgroundDrawing = true;
    private int textColor = 0xE0E0E0;

    public GuiTextField(int id, FontRenderer fontRenderer, int x, int y, int width, int height) {
        this.id = id;
        this.fontRenderer = fontRenderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public String getText() {
        return text;
    }

    /**
     * Sets the text without calling onValueChanged; text longer than the limit is cut.
     */
    public void setText(String text) {
        this.text = text.length() > maxStringLength ? text.substring(0, maxStringLength) : text;
    }

    public void setMaxStringLength(int maxStringLength) {
        this.maxStringLength = maxStringLength;
        setText(text);
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public void setEnableBackgroundDrawing(boolean enableBackgroundDrawing) {
        this.enableBackgroundDrawing = enableBackgroundDrawing;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Вызывается после каждой правки текста игроком (ввод или удаление).
     */
    protected void onValueChanged(String value) {
    }

    protected void drawBackground() {
    }

    /**
     * Appends the value at the end of the text, up to the length limit, and reports the change.
     */
    public void writeText(String value) {
        setText(text + value);
        onValueChanged(text);
    }

    public boolean isHovered(int mouseX, int mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /**
     * A click inside focuses the field, a click outside unfocuses it.
     *
     * @return true, если клик попал в поле.
     */
    public boolean mouseClicked(int mouseX, int mouseY, int mouseButton) {
        focused = isHovered(mouseX, mouseY);
        return focused;
    }

    /**
     * A focused field takes backspace and every printable character, even those writeText then
     * drops, so such keys do not reach the screen.
     *
     * @return true, если клавиша обработана полем.
     */
    public boolean textboxKeyTyped(char typedChar, int keyCode) {
        if (!focused) {
            return false;
        }
        if (keyCode == Keyboard.KEY_BACK) {
            if (!text.isEmpty()) {
                text = text.substring(0, text.length() - 1);
                onValueChanged(text);
            }
            return true;
        }
        if (typedChar >= ' ' && typedChar != 127 && typedChar != '\u00A7') {
            writeText(String.valueOf(typedChar));
            return true;
        }
        return false;
    }

    public void drawTextBox() {
        if (enableBackgroundDrawing) {
            drawBackground();
        }
        fontRenderer.func_78261_a(text, x + 4, y + (height - 8) / 2, textColor);
    }
}
