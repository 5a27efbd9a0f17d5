/*
 * An 18x18 button that picks UP as the item render direction. It also turns rendering on, so it
 * works even after the toggle button has switched rendering off. func_146112_a draws its overlay
 * only when the direction is UP and rendering is enabled, so the button looks selected only in
 * that combined state. actionPerformed writes both settings and then calls gui.applySettings().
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

public class ButtonSettingsRenderUp extends ButtonTradeStation<GuiContainerTradeStationSettings> {
    public ButtonSettingsRenderUp(GuiContainerTradeStationSettings gui, int id, int posX, int posY) {
        super(gui, id, posX, posY, 18, 18, "");
    }

    @Override
    public void func_146112_a(Minecraft minecraft, int mousePosX, int mousePosY) {
        ItemRenderDirection renderDirection = gui.getSettings().getRenderDirection();
        // Both conditions are required. If rendering is disabled while the direction is still UP,
        // this button shows no overlay and the toggle button shows its "off" overlay instead.
        if (renderDirection == ItemRenderDirection.UP && gui.getSettings().isRenderEnabled()) {
            minecraft.func_110434_K().func_110577_a(gui.getTextureLocation());
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            field_146123_n = mousePosX >= field_146128_h && mousePosY >= field_146129_i && mousePosX < field_146128_h + field_146120_f && mousePosY < field_146129_i + field_146121_g;

            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(770, 771, 1, 0);
            GL11.glBlendFunc(770, 771);

            // The overlay comes from a different texture region than the toggle button's, so each
            // button has its own selected look.
            func_73729_b(field_146128_h, field_146129_i, 220, 36, field_146120_f, field_146121_g);
        }

        func_146119_b(minecraft, mousePosX, mousePosY);
    }

    @Override
    public void actionPerformed() {
        // Rendering is enabled before the direction is set, so choosing UP also undoes an earlier
        // "off" toggle. Both values are in place before applySettings runs.
        gui.getSettings().setRenderEnabled(true);
        gui.getSettings().setRenderDirection(ItemRenderDirection.UP);
        gui.applySettings();
    }

    @Override
    public List<String> getTooltip() {
        List<String> tooltip = new ArrayList<String>();
        tooltip.add("Отображать предмет");
        tooltip.add("над станцией");
        return tooltip;
    }
}
