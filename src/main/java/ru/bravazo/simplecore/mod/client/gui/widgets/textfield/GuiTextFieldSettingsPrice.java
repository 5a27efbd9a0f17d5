/*
 * Price box on a trade station settings screen. It reads the screen's StationSettings for its
 * starting text. Every edit and placeholder change writes the price back and calls applySettings
 * at once. Input is limited to digits, and "0" stands in for an empty box.
 */
package ru.bravazo.simplecore.mod.client.gui.widgets.textfield;

import java.math.BigDecimal;

import net.minecraft.util.ChatComponentText;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.api.gui.widget.GuiTextField;
import ru.bravazo.simplecore.mod.client.gui.container.trade.GuiContainerTradeStationSettings;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.ButtonExchangeReady;
import ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationSettings;

public class GuiTextFieldSettingsPrice extends GuiTextField {
    private final GuiContainerTradeStationSettings gui;

    public GuiTextFieldSettingsPrice(GuiContainerTradeStationSettings gui, int posX, int posY) {
        super(0, gui.field_146297_k.field_71466_p,
                posX + 18, posY,
                141, 20);

        this.gui = gui;

        setMaxStringLength(18);
        setText(initText(this));

        setEnableBackgroundDrawing(true);
        setTextColor(0xFFFFFF);
    }

    /**
     * Static so it can run inside the constructor's setText call. It uses the gui field, which is
     * assigned before this call.
     */
    private static String initText(GuiTextFieldSettingsPrice textField) {
        StationSettings settings = textField.gui.getSettings();
        return settings.getPrice().compareTo(BigDecimal.ZERO) == 0 ? "0" : settings.getPrice().toString();
    }

    @Override
    protected void onValueChanged(String value) {
        try {
            StationSettings settings = this.gui.getSettings();
            // Empty text means zero. A parse or apply failure reaches the catch, which shows an
            // error toast only for non-empty text.
            settings.setPrice(value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value));
            gui.applySettings();
        } catch (Throwable throwable) {
            if (!value.isEmpty()) {
                SimpleToast.addOrUpdate(
                        SimpleToast.Icon.INFO,
                        SimpleToast.Type.ERROR,
                        new ChatComponentText("Ошибка!"),
                        new ChatComponentText("Неверный формат цены."),
                        5000
                );
            }
        }
    }

    @Override
    protected void drawBackground() {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        gui.field_146297_k.func_110434_K().func_110577_a(ButtonExchangeReady.TEXTURE);

        // Draws the same strip as the own-side exchange price box, starting 18 pixels left of the
        // text area.
        func_73729_b(x - 18, y, 0, 88, width + 21, height);
    }

    @Override
    public void writeText(String value) {
        // Strips non-digits, so "12a3" inserts "123".
        super.writeText(value.replaceAll("[^0-9]",""));
    }

    @Override
    public boolean mouseClicked(int mousePosX, int mousePosY, int mouseButton) {
        // The base handler always runs first. The result is this method's own bounds check, not
        // the base return value.
        super.mouseClicked(mousePosX, mousePosY, mouseButton);
        // Half-open bounds: a click at exactly x + width or y + height counts as outside.
        boolean isHovered = mousePosX >= x && mousePosX < x + width && mousePosY >= y && mousePosY < y + height;
        // A typed "0" looks the same as the placeholder and is cleared too. The price is zero
        // either way.
        if (isHovered && getText().equals("0")) {
            gui.getSettings().setPrice(BigDecimal.ZERO);
            gui.applySettings();
            setText("");
            return isHovered;
        }

        // Reached from any click, so an empty box always goes back to "0" with the zero price
        // applied.
        if (getText().isEmpty()) {
            gui.getSettings().setPrice(BigDecimal.ZERO);
            gui.applySettings();
            setText("0");
            return isHovered;
        }

        return isHovered;
    }
}
