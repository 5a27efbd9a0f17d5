package ru.bravazo.simplecore.api.gui.widget;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;

/**
 * Расширенный Button в GUI окне интерфейса.
 */
public abstract class GuiButtonCore<G extends Gui> extends GuiButton {
    // Gui, в котором расположена кнока.
    protected final G gui;

    /**
     * Конструктор.
     *
     * @param gui        - Gui, в котором расположена кнока.
     * @param buttonId   - ID кнопки.
     * @param x          - координата x.
     * @param y          - коодината y
     * @param buttonText - текст на кнопке.
     */
    public GuiButtonCore(G gui, int buttonId, int x, int y, String buttonText) {
        super(buttonId, x, y, buttonText);
        // The window is kept so that subclasses can reach it in actionPerformed and getTooltip
        // through getGui.
        this.gui = gui;

    }

    /**
     * Конструктор.
     *
     * @param gui        - Gui, в котором расположена кнока.
     * @param buttonId   - ID кнопки.
     * @param x          - координата x.
     * @param y          - коодината y
     * @param widthIn    Set button width.
     * @param heightIn   Set button height.
     * @param buttonText - текст на кнопке.
     */
    public GuiButtonCore(G gui, int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
        super(buttonId, x, y, widthIn, heightIn, buttonText);
        this.gui = gui;
    }

    /**
     * Draws this button to the screen.
     */
    @Override
    public void func_146112_a(@Nonnull Minecraft mc, int mouseX, int mouseY) {
        super.func_146112_a(mc, mouseX, mouseY);
    }

    /**
     * Draws a string horizontally centered on the given x position, without shadow.
     */
    public void drawCenteredStringWithoutShadow(FontRenderer fontRenderer, String text, int x, int y, int color) {
        // Integer division moves odd widths one pixel left. For example, a text width of 41 at x =
        // 100 starts at 100 - 20 = 80.
        fontRenderer.func_78276_b(text, x - fontRenderer.func_78256_a(text) / 2, y, color);
    }

    /**
     * Draw a centered string where shadow is option by simple parameter.
     * Depends on this new defined 'drawCenteredStringWithoutShadow()'.
     */
    public void drawCenteredString(FontRenderer fontRenderer, String text, int x, int y, int color, boolean withShadow) {
        // Only the shadowed branch goes through the base Gui method. The other branch draws at the
        // same centred position without a shadow.
        if (withShadow) {
            super.func_73732_a(fontRenderer, text, x, y, color);
        } else {
            drawCenteredStringWithoutShadow(fontRenderer, text, x, y, color);
        }
    }

    /**
     * Событие на нажатие кнопки, вызывается классом GUI окна.
     */
    public abstract void actionPerformed();

    /**
     * Функция вызывается GUI окном при вызове func_146283_a сделайте return
     * всего List<String> в том порядке, в котором хотите отобразить Tooltip.
     *
     * @return список строк для отображения в Tooltip.
     */
    public abstract List<String> getTooltip();

    /**
     * Проверка на наведение мыши на кнопку.
     *
     * @param mouseX - Текущее x положение мыши на экране.
     * @param mouseY - Текущее y положение мыши на экране.
     * @return true, если мышка, в пределах кнопки, иначе false.
     */
    public boolean isHovered(int mouseX, int mouseY) {
        // The bounds are inclusive at the top-left and exclusive at the bottom-right. A button at
        // x = 10 with width 20 covers 10 to 29, so mouseX = 30 is outside.
        return mouseX >= this.field_146128_h
                && mouseY >= this.field_146129_i
                && mouseX < this.field_146128_h + this.field_146120_f
                && mouseY < this.field_146129_i + this.field_146121_g;
    }

    // Обновляет состояние наведения мыши на кнопку.
    protected void updateHoverState(int mouseX, int mouseY) {
        // Hover state uses the same bounds as isHovered, so the highlight and the tooltip always
        // agree.
        this.field_146123_n = this.isHovered(mouseX, mouseY);
    }

    /**
     * @return окно, в котором расположена кноока.
     */
    public G getGui() {
        return gui;
    }
}
