package ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.api.util.KeyboardUtils;
import ru.bravazo.simplecore.mod.client.gui.container.trade.GuiContainerTradeStationPurchase;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.ButtonTradeStation;

/**
 * Кнопка увеличения количества покупки в ТС.
 */
public class ButtonPurchaseQuantityAdd
        extends ButtonTradeStation<GuiContainerTradeStationPurchase> {

    /**
     * Конструктор объекта кнопки увеличения количества покупки.
     *
     * @param gui     GUI-класс ТС типа Покупка
     * @param id      ID кнопки.
     * @param posX    X-координата.
     * @param posY    Y-координата.
     */
    public ButtonPurchaseQuantityAdd(GuiContainerTradeStationPurchase gui, int id, int posX, int posY) {
        // The title is null; this button draws no text.
        super(gui, id, posX, posY, 18, 18, null);
    }

    /**
     * Отрисовка кнопки
     *
     * @param minecraft     ссылка на экземпляр Minecraft
     * @param mousePosX     X-координата мыши
     * @param mousePosY     Y-координата мыши
     */
    @Override
    public void func_146112_a(Minecraft minecraft, int mousePosX, int mousePosY) {
        // A disabled button is not drawn at all rather than greyed out.
        if (!field_146125_m || !field_146124_l)
            return;

        minecraft.func_110434_K().func_110577_a(gui.getTextureLocation());
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        field_146123_n = mousePosX >= field_146128_h && mousePosY >= field_146129_i
                && mousePosX < field_146128_h + field_146120_f
                && mousePosY < field_146129_i + field_146121_g;

        // The sprite is at u 238, and the hover state is one button height lower: v 220 normally,
        // v 238 when hovered.
        func_73729_b(field_146128_h,
                field_146129_i,
                238,
                field_146123_n ? 220 + field_146121_g : 220,
                field_146120_f,
                field_146121_g
        );

        func_146119_b(minecraft, mousePosX, mousePosY);
    }

    /**
     * При действии увеличивается количество покупки,
     * и в GUI ТС Покупки отображается.
     */
    @Override
    public void actionPerformed() {
        // With Shift the quantity doubles; otherwise it grows by 1. For example, 5 becomes 10 with
        // Shift and 6 without. This method applies no upper limit.
        int newQuantity = KeyboardUtils.isLeftOrRightShiftPressed() ? gui.getQuantity() * 2
                : gui.getQuantity() + 1;
        gui.setQuantity(newQuantity);
    }

    @Override
    public List<String> getTooltip() {
        // The tooltip is shown only while enabled, and a new list is built on each call.
        if (field_146124_l) {
            List<String> tooltip = new ArrayList<>();
            tooltip.add("Увеличить количество");
            tooltip.add(EnumChatFormatting.DARK_GRAY + "Зажмите SHIFT и кликайте");
            tooltip.add(EnumChatFormatting.DARK_GRAY + "для быстрого увеличения");
            return tooltip;
        }
        else return Collections.emptyList();
    }
}
