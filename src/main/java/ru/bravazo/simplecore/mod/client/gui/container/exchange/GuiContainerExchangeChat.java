/*
 * Scrollable five-line view of the messages held by a ChatHolderClient. messages holds at most
 * five entries copied from the holder and reversed, and drawContainer draws them from yPosition +
 * 50 upward, 12 pixels apart. A scroll value from 0 to 1 picks which run of five is copied; 1 is
 * the latest run. drawContainer jumps back to 1 and clears the holder's changed flag whenever that
 * flag is set.
 */
package ru.bravazo.simplecore.mod.client.gui.container.exchange;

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

public class GuiContainerExchangeChat extends Gui {

    //region Fields

    private final Minecraft minecraft;

    private final FontRenderer fontRenderer;

    private final ChatHolderClient chatHolder;

    public int xPosition, yPosition, width, height;

    private final List<ChatMessage> messages = new ArrayList<>();

    private final PlayerHolderClient playerHolder;

    /**
     * 1.0 selects the newest five messages and 0.0 the oldest five; handleMouseInput keeps the
     * value within [0, 1].
     */
    private float currentScroll = 1.0F;

    //endregion


    //region Constructors

    public GuiContainerExchangeChat(Minecraft minecraft, FontRenderer fontRenderer, int posX, int posY, ChatHolderClient chatHolder, PlayerHolderClient playerHolder) {
        this.minecraft = minecraft;
        this.fontRenderer = fontRenderer;
        this.xPosition = posX;
        this.yPosition = posY;
        this.width = 160;
        this.height = 59;
        this.playerHolder = playerHolder;
        this.chatHolder = chatHolder;
        this.buildMessages();
    }

    //endregion


    //region Protected Methods

    public void buildMessages() {
        this.messages.clear();
        // With more than four messages, the last five are copied (indices size - 5 to size - 1);
        // otherwise every message is copied.
        if (this.chatHolder.getMessages().size() > 4)
            for (int i = this.chatHolder.getMessages().size() - 5; i < this.chatHolder.getMessages().size(); ++i)
                this.messages.add(this.chatHolder.getMessages().get(i));
        else
            this.messages.addAll(this.chatHolder.getMessages());
        // Reversed so the newest comes first, and drawContainer places the first entry lowest.
        Collections.reverse(this.messages);
    }

    public void handleMouseInput() {
        int wheelDelta = Mouse.getEventDWheel();
        if (wheelDelta != 0) {
            // hiddenCount is the number of messages beyond five, and one wheel step moves
            // 1/hiddenCount. For example, 10 messages give hiddenCount = 5, so each step moves 0.2.
            int hiddenCount = this.chatHolder.getMessages().size() - 5;
            // Only the sign of the delta counts, so one event moves exactly one step however far
            // the wheel turned.
            if (wheelDelta > 0)
                wheelDelta = 1;
            if (wheelDelta < 0)
                wheelDelta = -1;
            // A positive delta lowers the value, which moves the window towards older messages.
            this.currentScroll -= (float) wheelDelta / (float) hiddenCount;
            if (this.currentScroll < 0.0F) {
                this.currentScroll = 0.0F;
            }
            if (this.currentScroll > 1.0F) {
                this.currentScroll = 1.0F;
            }
            this.scrollTo(this.currentScroll);
        }
    }

    public void scrollTo(float scrollPosition) {
        int hiddenCount = this.chatHolder.getMessages().size() - 5;
        // With 10 messages and position 0.6, hiddenCount is 5 and startIndex is 3, so messages 3
        // to 7 are shown. With fewer than five messages the product is negative and is raised to
        // 0.
        int startIndex = (int) (scrollPosition * hiddenCount);
        if (startIndex < 0) {
            startIndex = 0;
        }
        this.messages.clear();
        List<ChatMessage> holderMessages = this.chatHolder.getMessages();
        for (int k = 0; k < 5; ++k) {
            int index = k + startIndex;
            // Stops early when fewer than five messages remain after startIndex.
            if (index >= holderMessages.size())
                break;
            this.messages.add(k, holderMessages.get(index));
        }
        // Reversed for the same reason as in buildMessages, so the newest of the window is drawn
        // lowest.
        Collections.reverse(this.messages);
    }

    //endregion


    //region Drawing

    public void drawContainer() {
        // Any change in the holder discards the current scroll position and shows the newest
        // messages again.
        if (this.chatHolder.isChanged()) {
            this.chatHolder.setChanged(false);
            this.currentScroll = 1.0F;
            this.scrollTo(this.currentScroll);
        }
        int linePosX = this.xPosition;
        int linePosY = this.yPosition + 50;
        for (ChatMessage chatMessage : this.messages) {
            ChatLine chatLine = new ChatLine(linePosX, linePosY, chatMessage);
            chatLine.drawMessage();
            // Lines stack upward in 12-pixel steps, the same height as the background strips drawn
            // by ChatLine.
            linePosY -= 12;
        }
    }

    //endregion


    //region ChatLine

    private class ChatLine {

        //region Fields

        private final int posX;
        private final int posY;
        private final int width;
        private final ChatMessage message;
        private final boolean opponent;

        //endregion


        //region Constructors

        public ChatLine(int posX, int posY, ChatMessage message) {
            this.message = message;
            // The measured text is capped at 156, plus 4, so a line is at most 160 wide, the
            // view's width. A measured 40 gives 44.
            this.width = Math.min(fontRenderer.func_78256_a(message.getMessage()), 156) + 4;
            this.opponent = message.isOpponentMessage(playerHolder);
            // Opponent lines start 1 pixel in from the left; the local player's lines are pushed
            // right so they end at 160. With a width of 44, such a line starts at xPosition + 116.
            this.posX = posX + (this.opponent ? 1 : 160 - this.width);
            this.posY = posY - 2;
        }

        //endregion


        //region Drawing

        public void drawMessage() {
            GL11.glColor4f(255.0F, 255.0F, 255.0F, 255.0F);
            minecraft.func_110434_K().func_110577_a(ButtonExchangeReady.TEXTURE);
            // Texture row 128 is used for the local player's lines and row 140 for the opponent's,
            // each strip 12 pixels high.
            int textureY = 128 + (this.opponent ? 12 : 0);
            func_73729_b(this.posX + (this.opponent ? 0 : 1), this.posY, 0, textureY, this.width / 2, 12);
            // The texture u offset, 160 - width + 3, is floored at 0.
            func_73729_b(this.posX + (this.opponent ? 3 : 4), this.posY, Math.max(160 - this.width + 3, 0), textureY, this.width, 12);
            fontRenderer.func_78276_b(this.message.getMessage(), this.posX + (this.opponent ? 2 : 4), this.posY + 2, 0xFFFFFF);
        }

        //endregion

    }

    //endregion

}
