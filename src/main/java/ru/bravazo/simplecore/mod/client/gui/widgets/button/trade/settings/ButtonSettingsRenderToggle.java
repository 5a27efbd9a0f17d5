/*
 * An 18x18 settings button that flips the station's render-enabled flag and then calls
 * gui.applySettings(). While rendering is disabled, func_146112_a draws an overlay from the
 * settings GUI texture across the button, so the overlay marks the "off" state. While rendering is
 * enabled, only the func_146119_b call runs. The tooltip is a fixed two-line text.
 */
package ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.mod.client.gui.container.trade.GuiContainerTradeStationSettings;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.ButtonTradeStation;

public class ButtonSettingsRenderToggle extends ButtonTradeStation<GuiContainerTradeStationSettings> {
    public ButtonSettingsRenderToggle(GuiContainerTradeStationSettings gui, int id, int posX, int posY) {
        super(gui, id, posX, posY, 18, 18, "");
    }

    @Override
    public void func_146112_a(Minecraft minecraft, int mousePosX, int mousePosY) {
        // The overlay is drawn only when rendering is off. When it is on, the texture bind, colour
        // reset and blend setup are skipped as well.
        if (!gui.getSettings().isRenderEnabled()) {
            minecraft.func_110434_K().func_110577_a(gui.getTextureLocation());
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // The bounds are half-open. With posX 10 and width 18, x values 10 to 27 count as
            // inside and 28 does not.
            field_146123_n = mousePosX >= field_146128_h && mousePosY >= field_146129_i && mousePosX < field_146128_h + field_146120_f && mousePosY < field_146129_i + field_146121_g;

            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(770, 771, 1, 0);
            GL11.glBlendFunc(770, 771);

            func_73729_b(field_146128_h, field_146129_i, 184, 54, field_146120_f, field_146121_g);
        }

        func_146119_b(minecraft, mousePosX, mousePosY);
    }

    @Override
    public void actionPerformed() {
        // The flag is flipped on the settings object before applySettings, so that call sees the
        // new value.
        gui.getSettings().setRenderEnabled(!gui.getSettings().isRenderEnabled());
        gui.applySettings();
    }

    @Override
    public List<String> getTooltip() {
        List<String> tooltip = new ArrayList<String>();
        // The tooltip text is split across two list entries, so it shows as two lines.
        tooltip.add("Выключить отображение");
        tooltip.add("предмета");
        return tooltip;
    }
}
