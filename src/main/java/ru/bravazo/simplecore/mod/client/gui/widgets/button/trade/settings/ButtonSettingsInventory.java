/*
 * A 67x18 labelled navigation button shared by the station's settings and inventory screens. The
 * constructor picks the label from the screen type and the id. Drawing uses the button's own fixed
 * texture, not the screen's. A click either shows the statistics panel locally or asks the server
 * to open another view through MessageTradeStationOpenInventory. The click branches depend on the
 * same two inputs as the label, so ids and screen types must stay in step with both.
 */
package ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.client.gui.container.trade.GuiContainerTradeStation;
import ru.bravazo.simplecore.mod.client.gui.container.trade.GuiContainerTradeStationInventory;
import ru.bravazo.simplecore.mod.client.gui.container.trade.GuiContainerTradeStationSettings;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.ButtonTradeStation;
import ru.bravazo.simplecore.mod.manager.network.MessageTradeStationOpenInventory;

public class ButtonSettingsInventory extends ButtonTradeStation<GuiContainerTradeStation<?>> {
    /**
     * A fixed texture makes the button draw the same way on any GuiContainerTradeStation subtype.
     */
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("simplecore", "textures/gui/trade_station_settings.png");

    public ButtonSettingsInventory(GuiContainerTradeStation<?> gui, int id, int posX, int posY) {
        // Settings screen with id 11 gives "Статистика" (statistics). Settings screen with any
        // other id gives "Хранилище" (storage). Any other screen type gives "Назад" (back).
        super(gui, id, posX, posY, 67, 18, gui instanceof GuiContainerTradeStationSettings ? (id == 11 ? "Статистика" : "Хранилище") : "Назад");
    }

    @Override
    public void func_146112_a(Minecraft minecraft, int mousePosX, int mousePosY) {
        minecraft.func_110434_K().func_110577_a(TEXTURE_LOCATION);
        FontRenderer fontRenderer = minecraft.field_71466_p;
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146123_n = mousePosX >= field_146128_h && mousePosY >= field_146129_i && mousePosX < field_146128_h + field_146120_f && mousePosY < field_146129_i + field_146121_g;
        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        GL11.glBlendFunc(770, 771);
        // Fourth argument is 18 while hovered and 0 otherwise; width and height come from the
        // fields, 67x18 here.
        this.func_73729_b(field_146128_h, field_146129_i, 189, field_146123_n ? 18 : 0, field_146120_f, field_146121_g);
        // Called before the label is drawn, so the text ends up on top of whatever this call
        // draws.
        this.func_146119_b(minecraft, mousePosX, mousePosY);
        int color = 0xE0E0E0;

        // Colour priority: a non-zero packedFGColour always wins. Otherwise a false field_146124_l
        // gives grey 0xA0A0A0, hover gives 0xFFFFA0, and the default is 0xE0E0E0.
        if (packedFGColour != 0) {
            color = packedFGColour;
        } else if (!field_146124_l) {
            color = 0xA0A0A0;
        } else if (field_146123_n) {
            color = 0xFFFFA0;
        }

        // For 67x18, x is left + 1 + 33 = left + 34 and y is top + (18 - 8) / 2 = top + 5.
        this.func_73732_a(fontRenderer, this.field_146126_j, field_146128_h + 1 + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, color);
    }

    @Override
    public void actionPerformed() {
        // Mirrors the constructor's label choice. Statistics is shown client-side with no message;
        // another id on the settings screen sends 0; the inventory screen sends 1. Any other
        // screen type does nothing.
        if (gui instanceof GuiContainerTradeStationSettings) {
            if (field_146127_k == 11) { //STATS
                ((GuiContainerTradeStationSettings) gui).getGuiStats().setVisible(true);
            } else {
                SimpleCore.getInstance().getNetworkManager().sendToServer(new MessageTradeStationOpenInventory(0));
            }
        } else if (gui instanceof GuiContainerTradeStationInventory) {
            SimpleCore.getInstance().getNetworkManager().sendToServer(new MessageTradeStationOpenInventory(1));
        }
    }

    @Override
    public List<String> getTooltip() {
        // Always empty, so this button shows no tooltip text.
        return Collections.emptyList();
    }
}
