/*
 * A 22x22 close button for the stats screen. It has no fixed position: each draw recomputes its
 * spot from the stats screen's left, top and width. It binds that screen's texture, and it hides
 * the screen when pressed. The settings GUI is passed to the superclass only as owner, and the
 * station settings are never touched. The tooltip is empty.
 */
package ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.mod.client.gui.container.trade.GuiContainerTradeStationSettings;
import ru.bravazo.simplecore.mod.client.gui.container.trade.GuiScreenTradeStationStats;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.ButtonTradeStation;

public class ButtonSettingsStatsClose extends ButtonTradeStation<GuiContainerTradeStationSettings> {
    /**
     * This is the screen the button lines up against and hides. It is separate from the settings
     * GUI held by the superclass.
     */
    private final GuiScreenTradeStationStats guiStats;

    public ButtonSettingsStatsClose(GuiScreenTradeStationStats guiStats, GuiContainerTradeStationSettings guiSettings, int id) {
        // The position 0,0 is a placeholder, because func_146112_a overwrites it before anything
        // is drawn.
        super(guiSettings, id, 0, 0, 22, 22, "");
        this.guiStats = guiStats;
    }

    @Override
    public void func_146112_a(Minecraft minecraft, int mousePosX, int mousePosY) {
        // The button sits 8 pixels in from the top-right corner. With guiLeft 100, xSize 176 and
        // width 22, x is 100+176-8-22 = 246, and y is guiTop+8.
        field_146128_h = guiStats.getGuiLeft() + guiStats.getXSize() - 8 - field_146120_f;
        field_146129_i = guiStats.getGuiTop() + 8;

        minecraft.func_110434_K().func_110577_a(guiStats.getTextureLocation());
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // The hover test runs after the position update, so it checks against this frame's
        // position, not a stale one.
        field_146123_n = mousePosX >= field_146128_h && mousePosY >= field_146129_i && mousePosX < field_146128_h + field_146120_f && mousePosY < field_146129_i + field_146121_g;

        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        GL11.glBlendFunc(770, 771);
        // The hover flag moves the texture source left by 22 pixels, from u=234 to u=212, which
        // switches to the hovered sprite.
        func_73729_b(field_146128_h, field_146129_i, 234 - (field_146123_n ? 22 : 0), 108, field_146120_f, field_146121_g);

        func_146119_b(minecraft, mousePosX, mousePosY);
    }

    @Override
    public void actionPerformed() {
        // The button only hides the stats screen. It neither saves nor applies any setting.
        guiStats.setVisible(false);
    }

    @Override
    public List<String> getTooltip() {
        return Collections.emptyList();
    }
}
