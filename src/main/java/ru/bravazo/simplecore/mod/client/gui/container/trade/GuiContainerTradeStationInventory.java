/*
 * Shows the station's storage in a 244 by 248 panel with a single ButtonSettingsInventory in the
 * top-left corner. The background is drawn before the container contents, the title is drawn in
 * the foreground layer, and a click on any ButtonTradeStation runs that button's own
 * actionPerformed.
 */
package ru.bravazo.simplecore.mod.client.gui.container.trade;

import javax.annotation.Nonnull;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.util.ResourceLocation;

import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.ButtonTradeStation;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings.ButtonSettingsInventory;
import ru.bravazo.simplecore.mod.common.inventory.container.ContainerTradeStationInventory;

public class GuiContainerTradeStationInventory extends GuiContainerTradeStation<ContainerTradeStationInventory> {

    public GuiContainerTradeStationInventory(ContainerTradeStationInventory container) {
        super(container, 244, 248);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // Button id 0, placed 5 px in from the left and top edges given by field_147003_i and
        // field_147009_r.
        this.field_146292_n.add(new ButtonSettingsInventory(this, 0, this.field_147003_i + 5, this.field_147009_r + 5));
    }

    @Override
    protected ResourceLocation createTextureLocation() {
        return new ResourceLocation("simplecore", "textures/gui/trade_station_inventory.png");
    }

    @Override
    protected String createTitle() {
        return "Хранилище станции";
    }

    @Override
    protected void func_146979_b(final int mouseX, final int mouseY) {
        RenderHelper.func_74518_a();
        // The text's center sits 33 px right of half of field_146999_f: x = 33 + field_146999_f/2
        // - textWidth/2, so a 100 px title with field_146999_f of 244 starts at 33 + 122 - 50 =
        // 105.
        this.field_146289_q.func_78276_b(this.title, 33 + this.field_146999_f / 2 - this.field_146289_q.func_78256_a(this.title) / 2, 10, 0x404040);
        RenderHelper.func_74520_c();
    }

    @Override
    public void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
        // The background goes first so that everything drawn by super appears over it.
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_146284_a(@Nonnull GuiButton button) {
        // Other button types are ignored, and super is not called for any button.
        if (button instanceof ButtonTradeStation) {
            ((ButtonTradeStation) button).actionPerformed();
        }
    }

}
