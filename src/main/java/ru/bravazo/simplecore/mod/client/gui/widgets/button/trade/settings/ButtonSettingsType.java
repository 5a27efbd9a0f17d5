/*
 * A 162x20 two-part switch between the BUY and SELL trade types. Each draw places a half-width
 * highlight under the active side and centres both labels in their halves. The active label gets
 * the first of two text colours. A click flips the type on the shared settings object and then
 * calls gui.applySettings().
 */
package ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.OpenGlHelper;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.mod.client.gui.container.trade.GuiContainerTradeStationSettings;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.ButtonTradeStation;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationSettings;

public class ButtonSettingsType extends ButtonTradeStation<GuiContainerTradeStationSettings> {
    public ButtonSettingsType(GuiContainerTradeStationSettings gui, int id, int posX, int posY) {
        // A width of 162 gives two 81-pixel halves. That is the half-width used by the highlight
        // and the label positions below.
        super(gui, id, posX, posY, 162, 20, "");
    }

    @Override
    public void func_146112_a(Minecraft minecraft, int mousePosX, int mousePosY) {
        minecraft.func_110434_K().func_110577_a(gui.getTextureLocation());
        FontRenderer fontRenderer = minecraft.field_71466_p;
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        field_146123_n = mousePosX >= field_146128_h && mousePosY >= field_146129_i && mousePosX < field_146128_h + field_146120_f && mousePosY < field_146129_i + field_146121_g;

        StationSettings.TradeType tradeType = gui.getSettings().getTradeType();
        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        GL11.glBlendFunc(770, 771);
        // The highlight is width/2 = 81 wide and starts at x+1. For SELL it moves 80 pixels right
        // to x+81, so it covers the right half, where the SELL label is drawn.
        func_73729_b(field_146128_h + 1 + (tradeType == StationSettings.TradeType.SELL ? 80 : 0), field_146129_i + 1, 0, 221, field_146120_f / 2, field_146121_g);

        func_146119_b(minecraft, mousePosX, mousePosY);
        // For width 162, SELL is centred at x+81+40 = x+121 and BUY at x+40. Both sit at
        // y+(20-8)/2 = y+6. The labels are drawn after func_146119_b, so they come last in the
        // draw order.
        func_73732_a(fontRenderer, StationSettings.TradeType.SELL.translateSettings(), field_146128_h + field_146120_f / 2 + field_146120_f / 4, field_146129_i + (field_146121_g - 8) / 2, tradeType == StationSettings.TradeType.SELL ? 16777120 : 14737632);
        func_73732_a(fontRenderer, StationSettings.TradeType.BUY.translateSettings(), field_146128_h + field_146120_f / 4, field_146129_i + (field_146121_g - 8) / 2, tradeType == StationSettings.TradeType.BUY ? 16777120 : 14737632);
    }

    @Override
    public void actionPerformed() {
        StationSettings settings = gui.getSettings();
        // Only BUY flips to SELL. Any other current type, including SELL, becomes BUY.
        settings.setTradeType(settings.getTradeType() == StationSettings.TradeType.BUY ? StationSettings.TradeType.SELL : StationSettings.TradeType.BUY);
        gui.applySettings();
    }

    @Override
    public List<String> getTooltip() {
        return Collections.singletonList("Режим работы");
    }
}
