/*
 * A 67x18 toggle for the station's enabled flag. It is drawn as a 34-pixel sprite plus an on/off
 * label, both read from gui.getSettings() on every frame. Clicking flips the flag in that shared
 * settings object and calls gui.applySettings(), so the sprite, label and tooltip all show the new
 * state on the next frame.
 */
package ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.mod.client.gui.container.trade.GuiContainerTradeStationSettings;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.ButtonTradeStation;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationSettings;

public class ButtonSettingsDisable extends ButtonTradeStation<GuiContainerTradeStationSettings> {
    public ButtonSettingsDisable(GuiContainerTradeStationSettings gui, int id, int posX, int posY) {
        super(gui, id, posX, posY, 67, 18, "");
    }

    @Override
    public void func_146112_a(Minecraft minecraft, int mousePosX, int mousePosY) {

        // Unlike the size buttons, there is no field_146125_m check, so this draws every time it
        // is called.
        minecraft.func_110434_K().func_110577_a(gui.getTextureLocation());
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146123_n = mousePosX >= field_146128_h && mousePosY >= field_146129_i && mousePosX < field_146128_h + field_146120_f && mousePosY < field_146129_i + field_146121_g;
        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        GL11.glBlendFunc(770, 771);
        // Only the left 34x18 of the 67-wide button comes from the texture. The fourth argument is
        // 72 when enabled and 90 when disabled; hover does not change it.
        this.func_73729_b(field_146128_h, field_146129_i, 222, gui.getSettings().isEnabled() ? 72 : 90, 34, 18);
        // Label is centred 34 + 17 = 51 pixels from the left edge, in the space right of the
        // sprite, and 5 pixels down. It reads "Вкл" (on) in 0xFFFFA0 or "Выкл" (off) in 0xE0E0E0.
        this.drawCenteredString(gui.field_146297_k.field_71466_p, gui.getSettings().isEnabled() ? "Вкл" : "Выкл", field_146128_h + 34 + 17, field_146129_i + 5, gui.getSettings().isEnabled() ? 0xFFFFA0 : 0xE0E0E0, true);
        this.func_146119_b(minecraft, mousePosX, mousePosY);
    }

    @Override
    public void actionPerformed() {
        StationSettings settings = gui.getSettings();
        // The flag is flipped before applySettings, so the applied settings carry the new value.
        settings.setEnabled(!settings.isEnabled());
        gui.applySettings();
    }

    @Override
    public List<String> getTooltip() {
        // Reads the state live, so it names what a click would do: turn off while enabled, turn on
        // while disabled.
        return Collections.singletonList(gui.getSettings().isEnabled() ? "Выключить станцию" : "Включить станцию");
    }
}
