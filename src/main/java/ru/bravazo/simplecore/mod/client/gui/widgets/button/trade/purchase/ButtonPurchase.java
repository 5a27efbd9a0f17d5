/*
 * Draws the confirm button of a trade station purchase screen and sends the purchase request. Each
 * frame it picks the label from the station's trade type and the enabled flag. It draws the
 * background from the GUI's texture only while enabled, then centres the text in the 162x22 box. A
 * click sends a MessageTradeStationPurchase built from the GUI's current quantity, and the tooltip
 * is always empty.
 */
package ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.purchase;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.client.gui.container.trade.GuiContainerTradeStationPurchase;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.ButtonTradeStation;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationSettings;
import ru.bravazo.simplecore.mod.manager.network.MessageTradeStationPurchase;

/**
 * Клиентский класс кнопки Покупки.
 */
public class ButtonPurchase
        extends ButtonTradeStation<GuiContainerTradeStationPurchase> {

    /**
     * Конструктор объекта кнопки Покупки.
     *
     * @param gui     GUI-класс ТС типа Покупка.
     * @param id      ID кнопки.
     * @param posX    X-координата.
     * @param posY    Y-координата.
     */
    public ButtonPurchase(GuiContainerTradeStationPurchase gui, int id, int posX, int posY) {
        // The title is left empty because the draw method sets the label on every frame.
        super(gui, id, posX, posY, 162, 22, "");
    }

    /**
     * Отрисовка кнопки
     *
     * @param mc     ссылка на экземпляр Minecraft
     * @param mouseX X-координата мыши
     * @param mouseY Y-координата мыши
     */
    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        // A hidden button returns early, so its label is not refreshed either.
        if (!field_146125_m)
            return;

        // When disabled, the BUY type reports missing stock, and any other type reports that the
        // item is missing from the inventory.
        if (!field_146124_l) {
            super.field_146126_j = gui.getTileEntity().getSettings().getTradeType() == StationSettings.TradeType.BUY
                    ? "Товара нет в наличии"
                    : "В инвентаре нет предмета";
        }
        else {
            super.field_146126_j = gui.getTileEntity().getSettings().getTradeType() == StationSettings.TradeType.BUY
                    ? "Купить"
                    : "Продать";
        }

        mc.func_110434_K().func_110577_a(gui.getTextureLocation());
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i
                && mouseX < field_146128_h + field_146120_f
                && mouseY < field_146129_i + field_146121_g;

        // A disabled button draws no background, only grey text; when enabled, it uses source row
        // v=212, or v=234 while hovered.
        if (field_146124_l) {
            func_73729_b(
                    field_146128_h,
                    field_146129_i,
                    0,
                    212 + (field_146123_n ? 22 : 0),
                    field_146120_f,
                    field_146121_g
            );
        }

        int color = 0xFFFFFF;

        // An explicit packedFGColour wins, then grey for disabled, then the hover colour.
        if (packedFGColour != 0)
            color = packedFGColour;
        else if (!field_146124_l)
            color = 0xA0A0A0;
        else if (field_146123_n)
            color = 0xFFFFA0;

        // The vertical offset (22 - 8) / 2 = 7 centres 8-pixel text in the 22-pixel height.
        func_73732_a(
                mc.field_71466_p,
                field_146126_j,
                field_146128_h + field_146120_f / 2,
                field_146129_i + (field_146121_g - 8) / 2,
                color
        );

        func_146119_b(mc, mouseX, mouseY);
    }

    /**
     * Посылает на сервер запрос покупки/продажи и
     * получения нужного количества предметов.
     */
    @Override
    public void actionPerformed() {
        // The quantity is read at click time, and the message is built from that quantity alone.
        SimpleCore.getInstance().getNetworkManager()
                .sendToServer(new MessageTradeStationPurchase(gui.getQuantity()));
    }

    @Override
    public List<String> getTooltip() {
        // The returned list is immutable, so callers must not add lines to it.
        return Collections.emptyList();
    }
}
