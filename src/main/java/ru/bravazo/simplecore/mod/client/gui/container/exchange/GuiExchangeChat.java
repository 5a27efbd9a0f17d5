/*
 * Draws the chat shown during an exchange as up to five message rows in a 160 by 59 area, taken
 * from the ChatHolderClient's message list. The list is copied into a five-message window and
 * reversed so the newest is first, and drawContainer paints that window from the bottom up, one
 * ChatLine per message. handleMouseInput turns wheel notches into a scroll fraction from 0 (oldest
 * five) to 1 (newest five), and scrollTo rebuilds the window from it. On each call drawContainer
 * also checks the holder's changed flag and jumps back to the newest messages when it is set.
 */
package ru.bravazo.simplecore.mod.client.gui.container.exchange;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.mod.client.gui.widgets.button.ButtonExchangeReady;
import ru.bravazo.simplecore.mod.manager.exchange.chat.ChatHolderClient;
import ru.bravazo.simplecore.mod.manager.exchange.chat.message.ChatMessage;
import ru.bravazo.simplecore.mod.manager.exchange.player.PlayerHolderClient;

/**
 * Чат во время обмена
 */
@SideOnly(Side.CLIENT)
public class GuiExchangeChat extends Gui {
    private final Minecraft minecraft;
    private final FontRenderer fontRenderer;
    private final ChatHolderClient chatHolder;
    private final PlayerHolderClient playerHolder;
    private final List<ChatMessage> messages = new ArrayList<>();
    public int x, y, width, height;
    /**
     * 1.0 means the window shows the newest messages and 0 the oldest.
     */
    private float currentScroll = 1.0f;

    public GuiExchangeChat(Minecraft minecraft, FontRenderer fontRenderer, int posX, int posY, ChatHolderClient chatHolder, PlayerHolderClient playerHolder) {
        this.minecraft = minecraft;
        this.fontRenderer = fontRenderer;
        this.x = posX;
        this.y = posY;
        this.width = 160;
        this.height = 59;
        this.playerHolder = playerHolder;

        this.chatHolder = chatHolder;

        this.buildMessages();
    }

    /**
     * Copies the last five messages, or all of them when there are fewer, which gives the same
     * list as scrollTo(1.0f).
     */
    public void buildMessages() {
        this.messages.clear();
        if (this.chatHolder.getMessages().size() > 4) {
            for (int i = this.chatHolder.getMessages().size() - 5; i < this.chatHolder.getMessages().size(); i++)
                this.messages.add(this.chatHolder.getMessages().get(i));
        } else this.messages.addAll(this.chatHolder.getMessages());
        Collections.reverse(this.messages);
    }

    public void handleMouseInput() {
        // The LWJGL event delta only means something while a mouse event is being handled, so this
        // must be called from the event loop.
        int wheelDelta = Mouse.getEventDWheel();

        if (wheelDelta != 0) {
            // hiddenCount is the number of messages hidden above the window, so one wheel notch
            // moves one message: with 15 messages hiddenCount is 10 and each notch moves 0.1. With
            // five or fewer messages hiddenCount is 0 or negative, and the clamp below keeps the
            // value between 0 and 1.
            int hiddenCount = this.chatHolder.getMessages().size() - 5;

            if (wheelDelta > 0)
                wheelDelta = 1;

            if (wheelDelta < 0)
                wheelDelta = -1;

            // A positive wheel value lowers the fraction, moving the window toward older messages.
            this.currentScroll -= (double) wheelDelta / hiddenCount;

            if (this.currentScroll < 0.0F)
                this.currentScroll = 0.0F;

            if (this.currentScroll > 1.0F)
                this.currentScroll = 1.0F;

            this.scrollTo(this.currentScroll);
        }
    }

    public void scrollTo(float scrollPosition) {
        int hiddenCount = this.chatHolder.getMessages().size() - 5;
        // With 15 messages and a fraction of 0.5, startIndex is 5 and messages 5 to 9 are shown; a
        // negative hiddenCount gives a negative index, which is raised to 0 below.
        int startIndex = (int) (scrollPosition * hiddenCount);

        if (startIndex < 0)
            startIndex = 0;

        this.messages.clear();

        List<ChatMessage> holderMessages = this.chatHolder.getMessages();
        for (int k = 0; k < 5; ++k) {
            final int index = k + startIndex;
            if (index >= holderMessages.size())
                break;
            this.messages.add(k, holderMessages.get(index));
        }

        // Reversing puts the newest message first, so drawContainer draws it on the lowest row.
        Collections.reverse(this.messages);
    }

    public void drawContainer() {
        if (this.chatHolder.isChanged()) {
            // The flag is cleared here, so the jump to the newest messages happens once per
            // change.
            this.chatHolder.setChanged(false);
            this.currentScroll = 1.0f;
            this.scrollTo(this.currentScroll);
        }

        int x = this.x;
        // Rows go at offsets 50, 38, 26, 14 and 2, each moved up 2 more by ChatLine, so five rows
        // fit in the 59-pixel height.
        int y = this.y + 50;

        for (ChatMessage message : this.messages) {
            ChatLine chatLine = new ChatLine(x, y, message);
            chatLine.drawMessage();
            y -= 12;
        }
    }

    private class ChatLine {
        private final int posX, posY, width;
        private final ChatMessage message;
        private final boolean opponent;

        public ChatLine(int posX, int posY, ChatMessage message) {
            this.message = message;
            // The text width is capped at 156 and 4 pixels of padding are added, so a bubble is 4
            // to 160 pixels wide.
            this.width = Math.min(GuiExchangeChat.this.fontRenderer.func_78256_a(message.getMessage()), 156) + 4;
            this.opponent = message.isOpponentMessage(playerHolder);
            // Opponent messages sit at the left edge and the player's own are right-aligned: a
            // bubble 44 pixels wide starts 116 pixels in.
            this.posX = posX + (this.opponent ? 1 : 160 - this.width);
            this.posY = posY - 2;
        }

        public void drawMessage() {
            GL11.glColor4f(255, 255, 255, 255);
            GuiExchangeChat.this.minecraft.func_110434_K().func_110577_a(ButtonExchangeReady.TEXTURE);
            // Texture row 140 is used for the opponent and row 128 for the player's own messages.
            int textureY = 128 + (this.opponent ? 12 : 0);
            GuiExchangeChat.this.func_73729_b(this.posX + (this.opponent ? 0 : 1), this.posY, 0, textureY, this.width / 2, 12);
            GuiExchangeChat.this.func_73729_b(this.posX + (this.opponent ? 3 : 4), this.posY, Math.max(160 - this.width + 3, 0), textureY, this.width, 12);
            // The text inset is 2 pixels for opponent messages and 4 for the player's own, drawn
            // in white.
            GuiExchangeChat.this.fontRenderer.func_78276_b(this.message.getMessage(), this.posX + (this.opponent ? 2 : 4), this.posY + 2, 0xFFFFFF);
        }
    }
}
