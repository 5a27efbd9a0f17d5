/*
 * Owner screen for configuring a station: buttons for trade type, render sides and toggle, size,
 * disabling and inventory access; a price text field; and a stats overlay. While
 * guiStats.isVisible() is true, drawing of tooltips, mouse clicks, input handling and key presses
 * go to guiStats, and button actions are dropped. Edits go into the settings object, which reaches
 * the server only through applySettings as a MessageTradeStationSettings for this tile entity.
 * func_73866_w_ turns keyboard repeat events on and func_146281_b turns them off again.
 */
package ru.bravazo.simplecore.mod.client.gui.container.trade;

import javax.annotation.Nonnull;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;

import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.ButtonTradeStation;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings.ButtonSettingsAddSize;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings.ButtonSettingsDecrSize;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings.ButtonSettingsDisable;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings.ButtonSettingsInventory;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings.ButtonSettingsRenderDown;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings.ButtonSettingsRenderFront;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings.ButtonSettingsRenderLeft;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings.ButtonSettingsRenderRight;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings.ButtonSettingsRenderToggle;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings.ButtonSettingsRenderUp;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings.ButtonSettingsType;
import ru.bravazo.simplecore.mod.client.gui.widgets.textfield.GuiTextFieldSettingsPrice;
import ru.bravazo.simplecore.mod.common.inventory.container.ContainerTradeStationSettings;
import ru.bravazo.simplecore.mod.manager.network.MessageTradeStationSettings;

public class GuiContainerTradeStationSettings extends GuiContainerTradeStation<ContainerTradeStationSettings> {
    /**
     * Created together with this screen, but laid out only when initGui(this) runs at the end of
     * func_73866_w_.
     */
    private final GuiScreenTradeStationStats guiStats = new GuiScreenTradeStationStats(this);
    private GuiTextFieldSettingsPrice textFieldPrice;

    public GuiScreenTradeStationStats getGuiStats() {
        return this.guiStats;
    }

    public GuiContainerTradeStationSettings(ContainerTradeStationSettings container) {
        super(container, 178, 221);
    }

    @Override
    protected ResourceLocation createTextureLocation() {
        return new ResourceLocation("simplecore", "textures/gui/trade_station_settings.png");
    }

    @Override
    protected String createTitle() {
        return "Торговая станция";
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Button ids run 0 to 11 in insertion order, all placed relative to field_147003_i and
        // field_147009_r.
        this.field_146292_n.add(new ButtonSettingsType(this, 0, this.field_147003_i + 8, this.field_147009_r + 82));
        this.field_146292_n.add(new ButtonSettingsInventory(this, 1, this.field_147003_i + 103, this.field_147009_r + 58));
        this.field_146292_n.add(new ButtonSettingsRenderFront(this, 2, this.field_147003_i + 27, this.field_147009_r + 39));
        this.field_146292_n.add(new ButtonSettingsRenderDown(this, 3, this.field_147003_i + 27, this.field_147009_r + 58));
        this.field_146292_n.add(new ButtonSettingsRenderLeft(this, 4, this.field_147003_i + 8, this.field_147009_r + 39));
        this.field_146292_n.add(new ButtonSettingsRenderRight(this, 5, this.field_147003_i + 46, this.field_147009_r + 39));
        this.field_146292_n.add(new ButtonSettingsRenderUp(this, 6, this.field_147003_i + 27, this.field_147009_r + 20));
        this.field_146292_n.add(new ButtonSettingsRenderToggle(this, 7, this.field_147003_i + 8, this.field_147009_r + 20));
        this.field_146292_n.add(new ButtonSettingsAddSize(this, 8, this.field_147003_i + 74, this.field_147009_r + 20));
        this.field_146292_n.add(new ButtonSettingsDecrSize(this, 9, this.field_147003_i + 74, this.field_147009_r + 58));
        // 136 - 33 = 103 puts this button in the same column as the two inventory buttons, whose
        // rows are at y + 20, y + 39 and y + 58.
        this.field_146292_n.add(new ButtonSettingsDisable(this, 10, this.field_147003_i + 136 - 33, this.field_147009_r + 20));

        // A second ButtonSettingsInventory with id 11, one row (19 px) above the one with id 1.
        this.field_146292_n.add(new ButtonSettingsInventory(this, 11, this.field_147003_i + 103, this.field_147009_r + 58 - 19));

        // Repeat events let a held key repeat in the price field; func_146281_b switches them off
        // when the screen closes.
        Keyboard.enableRepeatEvents(true);
        // The text field only exists after this line, so drawTextBox, mouseClicked and
        // textboxKeyTyped depend on func_73866_w_ having run.
        this.textFieldPrice = new GuiTextFieldSettingsPrice(this, this.field_147003_i + 8, this.field_147009_r + 106);
        this.guiStats.initGui(this);
    }

    @Override
    public void func_73863_a(int mousePosX, int mousePosY, float partialTicks) {
        super.func_73863_a(mousePosX, mousePosY, partialTicks);

        // The overlay is drawn after super so it covers the screen, and button tooltips are not
        // drawn while it is open.
        if (this.guiStats.isVisible()) {
            this.guiStats.func_73863_a(mousePosX, mousePosY, partialTicks);
        } else {
            for (final Object o : this.field_146292_n) {
                if (o instanceof ButtonTradeStation) {
                    final ButtonTradeStation button = (ButtonTradeStation) o;
                    if (button.isHovered(mousePosX, mousePosY)) {
                        this.drawHoveringText(button.getTooltip(), mousePosX, mousePosY);
                    }
                }
            }
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Recomputed before every background draw: the size buttons are shown only when the
        // station holds a stack whose func_77976_d() is at least 2.
        for (final Object o : this.field_146292_n) {
            if (o instanceof ButtonSettingsAddSize) {
                final ButtonSettingsAddSize button = (ButtonSettingsAddSize) o;
                button.field_146125_m = (!this.tileEntity.getItemStack().isEmpty() && this.tileEntity.getItemStack().getItemStack().func_77976_d() >= 2);
            } else if (o instanceof ButtonSettingsDecrSize) {
                final ButtonSettingsDecrSize button = (ButtonSettingsDecrSize) o;
                button.field_146125_m = (!this.tileEntity.getItemStack().isEmpty() && this.tileEntity.getItemStack().getItemStack().func_77976_d() >= 2);
            }
        }
        super.func_146976_a(partialTicks, mouseX, mouseY);
        // The price box is drawn after the background so that it is not covered by it.
        this.textFieldPrice.drawTextBox();
    }

    @Override
    protected void func_146284_a(@Nonnull GuiButton button) {
        // While the overlay is open, presses on the underlying buttons have no effect.
        if (this.guiStats.isVisible()) {
            return;
        }
        if (button instanceof ButtonTradeStation) {
            ((ButtonTradeStation) button).actionPerformed();
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        if (this.guiStats.isVisible()) {
            this.guiStats.func_73864_a(mouseX, mouseY, mouseButton);
        } else {
            super.func_73864_a(mouseX, mouseY, mouseButton);
            // The price field gets the click after the buttons, so it can react to it as well.
            this.textFieldPrice.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    public void func_146282_l() {
        if (this.guiStats.isVisible()) {
            this.guiStats.func_146282_l();
        } else {
            super.func_146282_l();
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        if (this.guiStats.isVisible()) {
            this.guiStats.func_73869_a(typedChar, keyCode);
            return;
        }
        // The price field gets a key first; when it consumes the key, super never sees it, so
        // typing a price does not also trigger the base key handling.
        if (this.textFieldPrice.textboxKeyTyped(typedChar, keyCode)) {
            return;
        }
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        Keyboard.enableRepeatEvents(false);
    }


    public void applySettings() {
        // Sends the settings object as currently edited; nothing on this screen changes the tile
        // entity's own settings directly.
        SimpleCore.getInstance().getNetworkManager().sendToServer(new MessageTradeStationSettings(this.tileEntity, this.settings));
    }

}
