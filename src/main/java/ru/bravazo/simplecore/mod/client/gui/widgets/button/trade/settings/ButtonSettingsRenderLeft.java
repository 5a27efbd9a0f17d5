/*
 * Chooses LEFT as the side where the station displays its item. The button is drawn only while
 * that choice is active, which makes it act as one option in a group of four. A click enables item
 * rendering, records LEFT in the shared settings, and pushes them through gui.applySettings(). The
 * highlight then follows on the next frame from the settings read.
 */
package ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.mod.client.gui.container.trade.GuiContainerTradeStationSettings;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.ButtonTradeStation;
import ru.bravazo.simplecore.mod.util.direction.ItemRenderDirection;

public class ButtonSettingsRenderLeft extends ButtonTradeStation<GuiContainerTradeStationSettings> {
    public ButtonSettingsRenderLeft(GuiContainerTradeStationSettings gui, int id, int posX, int posY) {
        super(gui, id, posX, posY, 18, 18, "");
    }

    @Override
    public void func_146112_a(Minecraft minecraft, int mousePosX, int mousePosY) {
        ItemRenderDirection renderDirection = gui.getSettings().getRenderDirection();
        // Both conditions must hold; with rendering disabled no direction button is lit, whatever
        // direction is stored.
        if (renderDirection == ItemRenderDirection.LEFT && gui.getSettings().isRenderEnabled()) {
            minecraft.func_110434_K().func_110577_a(gui.getTextureLocation());
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.field_146123_n = mousePosX >= field_146128_h && mousePosY >= field_146129_i && mousePosX < field_146128_h + field_146120_f && mousePosY < field_146129_i + field_146121_g;
            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(770, 771, 1, 0);
            GL11.glBlendFunc(770, 771);
            // Sprite at 202, 36, the same column as the front button but the row above it.
            this.func_73729_b(field_146128_h, field_146129_i, 202, 36, field_146120_f, field_146121_g);
        }
        // Always runs, even when the branch above drew nothing.
        this.func_146119_b(minecraft, mousePosX, mousePosY);
    }

    @Override
    public void actionPerformed() {
        // Enabled flag before direction, then apply, so one applySettings call carries both
        // changes.
        gui.getSettings().setRenderEnabled(true);
        gui.getSettings().setRenderDirection(ItemRenderDirection.LEFT);
        gui.applySettings();
    }

    @Override
    public List<String> getTooltip() {
        // Lines read "show item" and "to the left of the station".
        List<String> tooltip = new ArrayList<>();
        tooltip.add("Отображать предмет");
        tooltip.add("слева станции");
        return tooltip;
    }
}
