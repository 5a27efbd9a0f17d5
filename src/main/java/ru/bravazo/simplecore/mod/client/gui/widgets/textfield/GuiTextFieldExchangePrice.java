/*
 * Price box for one side of a player exchange. The own-side box parses each edit into the holder's
 * price and syncs it to the opponent. The opponent-side box only mirrors that holder's price,
 * refreshed on every background draw. Input is limited to digits, and "0" serves as the
 * placeholder for a zero price.
 */
package ru.bravazo.simplecore.mod.client.gui.widgets.textfield;

import java.math.BigDecimal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.ChatComponentText;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.api.gui.widget.GuiTextField;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.ButtonExchangeReady;
import ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast;
import ru.bravazo.simplecore.mod.manager.exchange.player.PlayerHolderClient;

public class GuiTextFieldExchangePrice extends GuiTextField {
    private final Minecraft minecraft;
    private final PlayerHolderClient playerHolder;
    private final String placeHolder = "0";
    /**
     * When true, edits are never written back and each background draw overwrites the text with
     * the holder's price.
     */
    private final boolean forOpponent;

    public GuiTextFieldExchangePrice(FontRenderer fontRenderer, Minecraft minecraft, int posX, int posY, PlayerHolderClient playerHolder, boolean forOpponent) {
        // The text area starts 18 pixels right of posX, and drawBackground draws from x - 18 so
        // its strip covers that margin.
        super(0, fontRenderer, posX + 18, posY, 141, 20);

        this.minecraft = minecraft;
        this.playerHolder = playerHolder;
        this.forOpponent = forOpponent;

        setMaxStringLength(32);
        // compareTo treats 0.00 as zero, where equals would not, so any zero price shows the
        // placeholder.
        setText(playerHolder.getPrice().compareTo(BigDecimal.ZERO) == 0 ? placeHolder : playerHolder.getPrice().toString());

        setEnableBackgroundDrawing(true);
        setTextColor(0xFFFFFF);
    }

    @Override
    protected void onValueChanged(String value) {
        if (forOpponent) return;

        try {
            // Empty text means zero. A parse or sync failure falls into the catch, which shows a
            // toast only for non-empty text.
            playerHolder.setPrice(value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value));
            playerHolder.syncWithOpponent();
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
    public void writeText(String value) {
        // Every non-digit is removed, so typing "1.5" inserts "15" and prices stay whole numbers.
        super.writeText(value.replaceAll("[^0-9]",""));
    }

    @Override
    public boolean mouseClicked(int mousePosX, int mousePosY, int mouseButton) {
        boolean onHover = isHovered(mousePosX, mousePosY);
        // Clicking into a box showing "0" zeroes the price and clears the text for typing.
        if (onHover && getText().equals(placeHolder)) {
            playerHolder.setPrice(BigDecimal.ZERO);
            setText("");
            return super.mouseClicked(mousePosX, mousePosY, mouseButton);
        }

        // Unlike the chat box, this runs on any click, inside or outside, whenever the text is
        // empty.
        if (getText().isEmpty()) {
            playerHolder.setPrice(BigDecimal.ZERO);
            setText(placeHolder);
        }

        return super.mouseClicked(mousePosX, mousePosY, mouseButton);
    }

    @Override
    protected void drawBackground() {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        minecraft.func_110434_K().func_110577_a(ButtonExchangeReady.TEXTURE);

        // The opponent's box passes 88 + height instead of 88, so the two sides draw from
        // different texture offsets.
        func_73729_b(x - 18, y, 0, forOpponent ? 88 + height : 88, width + 21, height);
        if (forOpponent) setText(playerHolder.getPrice().toString());
    }
}
