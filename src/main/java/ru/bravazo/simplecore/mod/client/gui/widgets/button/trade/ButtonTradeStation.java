package ru.bravazo.simplecore.mod.client.gui.widgets.button.trade;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;

import ru.bravazo.simplecore.mod.client.gui.container.trade.GuiContainerTradeStation;

/**
 * Обобщенный класс для кнопок TradeStation, унаследован от GuiButton.
 * Служит для переопределения отрисовки и дальнейшего наследования.
 *
 * @param <T> GUI-класс станка торговли, в котором находится кнопка.
 * @see GuiContainerTradeStation
 */
public abstract class ButtonTradeStation<T extends GuiContainerTradeStation<?>>
        extends GuiButton {

    /**
     * Parent GUI, fixed at construction; subclasses read the texture and quantity from it.
     */
    protected final T gui;

    /**
     * Создает кнопку GuiButton
     * с указанным ID, координатами, размером и
     * текстом.
     *
     * @param gui     родительский GUI
     * @param id      ID кнопки
     * @param posX    X-координата
     * @param posY    Y-координата
     * @param width   Ширина (в пикселях)
     * @param height  Высота (в пикселях)
     * @param title   Заголовок
     */
    public ButtonTradeStation(T gui, int id, int posX, int posY, int width, int height, String title) {
        super(id, posX, posY, width, height, title);
        this.gui = gui;
    }

    /**
     * Отрисовка кнопки
     *
     * @param minecraft      ссылка на экземпляр Minecraft
     * @param mousePosX      X-координата мыши
     * @param mousePosY      Y-координата мыши
     */
    @Override
    public void func_146112_a(Minecraft minecraft, int mousePosX, int mousePosY) {
        // Delegates unchanged to GuiButton; subclasses override it to draw their own sprites.
        super.func_146112_a(minecraft, mousePosX, mousePosY);
    }

    /**
     * Draws a centered string with a shadow.
     *
     * @param fontRenderer  Рендерер используется для получения доступа
     *                      и параметров шрифта.
     * @param text          Выводимый текст.
     * @param posX          X-координата середины
     * @param posY          Y-координата
     * @param color         Цвет текста
     */
    @Override
    public void func_73732_a(FontRenderer fontRenderer, String text, int posX, int posY, int color) {
        // Same as GuiButton's centred shadowed text; it exists so subclasses can override it in
        // one place.
        super.func_73732_a(fontRenderer, text, posX, posY, color);
    }

    /**
     * Draws a centered string with no shadow.
     *
     * @param fontRenderer  Рендерер используется для получения доступа
     *                      и параметров шрифта.
     * @param text          Выводимый текст.
     * @param posX          X-координата середины
     * @param posY          Y-координата
     * @param color         Цвет текста.
     */
    public void drawCenteredStringWithoutShadow(FontRenderer fontRenderer, String text, int posX, int posY, int color) {
        // Shifts left by half the text width so posX is the midpoint. For example, 40-pixel text
        // at posX 100 starts at x 80. With integer division, 41-pixel text also shifts by 20.
        fontRenderer.func_78276_b(text, posX - fontRenderer.func_78256_a(text) / 2, posY, color);
    }

    /**
     * Draws a centered string.
     *
     * @param fontRenderer  Рендерер используется для получения доступа
     *                      и параметров шрифта.
     * @param text          Выводимый текст.
     * @param posX          X-координата середины
     * @param posY          Y-координата
     * @param color         Цвет текста.
     * @param withShadow    Указывает, должна ли строка иметь тень.
     */
    public void drawCenteredString(FontRenderer fontRenderer, String text, int posX, int posY, int color, boolean withShadow) {
        // The shadowed path calls GuiButton's version directly, so any subclass override of
        // func_73732_a is bypassed here.
        if (withShadow)
            super.func_73732_a(fontRenderer, text, posX, posY, color);
        else
            drawCenteredStringWithoutShadow(fontRenderer, text, posX, posY, color);
    }

    /**
     * Проводит действие при клике.
     */
    public abstract void actionPerformed();

    /**
     * Возвращает список всплывающей подсказки.
     *
     * @return Список строк всплывающей подсказки.
     */
    public abstract List<String> getTooltip();

    /**
     * Проверяет, находится ли мышь на кнопке.
     *
     * @param mousePosX X-координата мыши.
     * @param mousePosY Y-координата мыши.
     * @return Находится ли мышь на кнопке или нет.
     */
    public boolean isHovered(int mousePosX, int mousePosY) {
        // Uses the same bounds as drawing: left/top inclusive, right/bottom exclusive. For
        // example, x 10 and width 18 count as hovered for x 10 through 27. It does not set
        // field_146123_n, so tooltips can call it at any time.
        return mousePosX >= field_146128_h
                && mousePosY >= field_146129_i
                && mousePosX < field_146128_h + field_146120_f
                && mousePosY < field_146129_i + field_146121_g;
    }
}
