/*
 * Draws an 18x18 button for lowering an amount and, on click, sends the same item-edit message as
 * ButtonSettingsAddSize but with the increase flag false. No local state changes, so the displayed
 * amount follows whatever the server sends back. Drawing and tooltip follow the add button,
 * differing only in texture offset and wording.
 */
package ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.api.util.KeyboardUtils;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.client.gui.container.trade.GuiContainerTradeStationSettings;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.ButtonTradeStation;
import ru.bravazo.simplecore.mod.manager.network.MessageTradeStationItemEdit;

public class ButtonSettingsDecrSize extends ButtonTradeStation<GuiContainerTradeStationSettings> {
    public ButtonSettingsDecrSize(GuiContainerTradeStationSettings gui, int id, int posX, int posY) {
        super(gui, id, posX, posY, 18, 18, "");
    }

    @Override
    public void func_146112_a(Minecraft minecraft, int mousePosX, int mousePosY) {
        // A false field_146125_m skips everything, including the func_146119_b call at the end.
        if (!this.field_146125_m) return;
        minecraft.func_110434_K().func_110577_a(gui.getTextureLocation());
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // Mouse counts as over the button only for left <= x < left + width and top <= y < top +
        // height.
        this.field_146123_n = mousePosX >= field_146128_h && mousePosY >= field_146129_i && mousePosX < field_146128_h + field_146120_f && mousePosY < field_146129_i + field_146121_g;
        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        GL11.glBlendFunc(770, 771);
        // Third argument is a fixed 220, the left neighbour of the add button's 238. Fourth is
        // 108, or 126 for height 18 while hovered.
        this.func_73729_b(field_146128_h, field_146129_i, 220, field_146123_n ? 108 + field_146121_g : 108, field_146120_f, field_146121_g);
        this.func_146119_b(minecraft, mousePosX, mousePosY);
    }

    @Override
    public void actionPerformed() {
        // false selects a decrease; the shift flag is sampled at click time.
        SimpleCore.getInstance().getNetworkManager().sendToServer(new MessageTradeStationItemEdit(false, KeyboardUtils.isLeftOrRightShiftPressed()));
    }

    @Override
    public List<String> getTooltip() {
        // Title "decrease amount" plus two dark-grey lines saying that holding SHIFT while
        // clicking decreases quickly.
        List<String> tooltip = new ArrayList<>();
        tooltip.add("Уменьшить количество");
        tooltip.add(EnumChatFormatting.DARK_GRAY + "Зажмите SHIFT и кликайте");
        tooltip.add(EnumChatFormatting.DARK_GRAY + "для быстрого уменьшения");
        return tooltip;
    }
}
