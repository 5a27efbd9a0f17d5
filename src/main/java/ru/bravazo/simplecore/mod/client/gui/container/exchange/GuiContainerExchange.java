/*
 * Two-pane trade screen, 356 by 241. Its left half holds the local player's offer, price field and
 * ready button; the right half holds the opponent's price field (built with true as its last
 * argument), a status widget and the chat. The ready button flips the local PlayerHolderClient's
 * status and syncs it to the opponent. While the status is READY or GO, the local price field is
 * unfocused and gets no clicks or keys. When the GuiScreenExchangeAccept overlay's canDraw is
 * true, func_146274_d, func_146282_l and func_146269_k forward to it and return early, and
 * func_73863_a draws it last.
 */
package ru.bravazo.simplecore.mod.client.gui.container.exchange;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.mod.client.gui.widgets.button.ButtonExchangeReady;
import ru.bravazo.simplecore.mod.client.gui.widgets.exchange.WidgetExchangeStatus;
import ru.bravazo.simplecore.mod.client.gui.widgets.textfield.GuiTextFieldExchangeChat;
import ru.bravazo.simplecore.mod.client.gui.widgets.textfield.GuiTextFieldExchangePrice;
import ru.bravazo.simplecore.mod.common.inventory.container.ContainerExchange;
import ru.bravazo.simplecore.mod.manager.exchange.ExchangeClient;
import ru.bravazo.simplecore.mod.manager.exchange.chat.message.ChatMessage;
import ru.bravazo.simplecore.mod.manager.exchange.player.PlayerHolderClient;
import ru.bravazo.simplecore.mod.manager.exchange.player.status.Status;

public class GuiContainerExchange extends GuiContainer {

    //region Constants

    private static final ResourceLocation GUI_TEXTURE_OFFER = new ResourceLocation("simplecore", "textures/gui/exchanges/exchange_offer.png");

    private static final ResourceLocation GUI_TEXTURE_OPPONENT = new ResourceLocation("simplecore", "textures/gui/exchanges/exchange_opponent.png");

    //endregion


    //region Fields

    private final GuiScreenExchangeAccept guiScreenExchangeAccept;

    private final ExchangeClient exchangeClient;

    private final PlayerHolderClient playerHolder;
    private final PlayerHolderClient playerHolderOpponent;

    /**
     * These text fields and the chat view are created in func_73866_w_, so they are null before it
     * runs; func_146976_a and the input methods rely on them.
     */
    private GuiTextFieldExchangePrice textFieldExchangePrice;
    private GuiTextFieldExchangePrice textFieldExchangePriceOpponent;

    private GuiContainerExchangeChat guiContainerExchangeChat;
    private GuiTextFieldExchangeChat textFieldExchangeChat;

    //endregion


    //region Constructors

    public GuiContainerExchange(ExchangeClient exchangeClient, ContainerExchange inventorySlotsIn, PlayerHolderClient playerHolder, PlayerHolderClient playerHolderOpponent) {
        super(inventorySlotsIn);
        this.exchangeClient = exchangeClient;
        this.playerHolder = playerHolder;
        this.playerHolderOpponent = playerHolderOpponent;
        // Two 178-pixel panes. func_146976_a draws each texture 178 wide, with the second starting
        // at field_147003_i + 178.
        this.field_146999_f = 178 * 2;
        this.field_147000_g = 241;
        //Initialize GUI
        this.guiScreenExchangeAccept = new GuiScreenExchangeAccept(exchangeClient, playerHolder, playerHolderOpponent);
    }

    //endregion


    //region Overriding Methods

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Paired with enableRepeatEvents(false) in func_146281_b, so key repeat stays on only
        // while this screen is open.
        Keyboard.enableRepeatEvents(true);
        // Everything below is recreated on each call, so positions follow the current
        // field_147003_i and field_147009_r.
        this.guiScreenExchangeAccept.initGui(this);
        //Price
        this.textFieldExchangePrice = new GuiTextFieldExchangePrice(
                this.field_146289_q,
                this.field_146297_k,
                this.field_147003_i + 8,
                this.field_147009_r + 96,
                this.playerHolder,
                false
        );
        //Opponent price
        this.textFieldExchangePriceOpponent = new GuiTextFieldExchangePrice(
                this.field_146289_q,
                this.field_146297_k,
                this.field_147003_i + 178 + 8,
                this.field_147009_r + 96,
                this.playerHolderOpponent,
                true
        );
        //Chat
        this.textFieldExchangeChat = new GuiTextFieldExchangeChat(this.field_146289_q, this.field_147003_i + 178 + 8, this.field_147009_r + 219);
        // The chat view sits above the chat input: the view at y + 158, the input at y + 219, both
        // at x + 186 in the right pane.
        this.guiContainerExchangeChat = new GuiContainerExchangeChat(this.field_146297_k, this.field_146289_q, this.field_147003_i + 178 + 8, this.field_147009_r + 158, this.exchangeClient.getChatHolder(), this.playerHolder);
        //Buttons
        this.field_146292_n.add(new ButtonExchangeReady(0, this.field_147003_i + 8, this.field_147009_r + 117, this.playerHolder));
        this.field_146292_n.add(new WidgetExchangeStatus(1, this.field_147003_i + 178 + 8, this.field_147009_r + 117, this.playerHolderOpponent));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        super.func_146284_a(button);
        if (button instanceof ButtonExchangeReady) {
            // Only IDLE maps to READY. Every other status becomes IDLE: READY goes to IDLE, and so
            // does GO.
            this.playerHolder.setStatus(this.playerHolder.getStatus() == Status.IDLE ? Status.READY : Status.IDLE);
            // Called after setStatus, so the value sent is the new status.
            this.playerHolder.syncWithOpponent();
        }
    }

    @Override
    protected void func_146979_b(int mousePosX, int mousePosY) {
        // Label coordinates are relative to the screen origin; 186 is the right pane's left edge
        // at 178 plus the same 8-pixel margin as the left pane.
        this.field_146289_q.func_78276_b("Вы предлагаете:", 8, 9, 4210752);
        this.field_146289_q.func_78276_b(this.playerHolderOpponent.getPlayerName() + " предлагает:", 178 + 8, 9, 4210752);
        this.field_146289_q.func_78276_b("Инвентарь:", 8, 145, 4210752);
        this.field_146289_q.func_78276_b("Чат:", 178 + 8, 145, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mousePosX, int mousePosY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(GUI_TEXTURE_OFFER);
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, 178, this.field_147000_g);
        this.field_146297_k.func_110434_K().func_110577_a(GUI_TEXTURE_OPPONENT);
        this.func_73729_b(this.field_147003_i + 178, this.field_147009_r, 0, 0, 178, this.field_147000_g);
        // The text fields and chat hold absolute positions from func_73866_w_, so they are drawn
        // here with no offset.
        this.textFieldExchangePrice.drawTextBox();
        this.textFieldExchangePriceOpponent.drawTextBox();
        this.textFieldExchangeChat.drawTextBox();
        this.guiContainerExchangeChat.drawContainer();
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // The price field is locked while READY or GO: it is reset to its own text, unfocused, and
        // the click is not passed to it.
        if (this.playerHolder.getStatus() == Status.READY || this.playerHolder.getStatus() == Status.GO) {
            this.textFieldExchangePrice.setText(this.textFieldExchangePrice.getText());
            this.textFieldExchangePrice.setFocused(false);
        } else
            this.textFieldExchangePrice.mouseClicked(mouseX, mouseY, mouseButton);
        // The chat field receives the click whatever the status is.
        this.textFieldExchangeChat.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_73869_a(char keyCharacter, int keyCode) {
        // The same lock as for clicks; in that state no key reaches the price field.
        if (this.playerHolder.getStatus() == Status.READY || this.playerHolder.getStatus() == Status.GO) {
            this.textFieldExchangePrice.setText(this.textFieldExchangePrice.getText());
            this.textFieldExchangePrice.setFocused(false);
        } else {
            // A key consumed by the price field goes no further, neither to chat nor to the
            // superclass.
            if (this.textFieldExchangePrice.textboxKeyTyped(keyCharacter, keyCode))
                return;
        }
        if (this.textFieldExchangeChat.textboxKeyTyped(keyCharacter, keyCode))
            return;
        //Enter sends the chat message
        if (!this.textFieldExchangeChat.isEmpty() && keyCode == Keyboard.KEY_RETURN) {
            // Reached only when neither text field consumed the key. The message carries the local
            // player's name, and the field is cleared afterwards.
            this.exchangeClient.getChatHolder().sendToOpponent(new ChatMessage(this.playerHolder.getPlayerName(), this.textFieldExchangeChat.getText()));
            this.textFieldExchangeChat.setText("");
        }
        // Every key not consumed above ends up here, including Enter after a message is sent.
        super.func_73869_a(keyCharacter, keyCode);
    }

    @Override
    public void func_146274_d() {
        // While the overlay can draw, it alone gets this call, and both the chat scroll and the
        // superclass handling are skipped.
        if (this.guiScreenExchangeAccept.canDraw()) {
            this.guiScreenExchangeAccept.func_146274_d();
            return;
        }
        // The chat reads the wheel delta of the current event before the superclass handles that
        // event.
        this.guiContainerExchangeChat.handleMouseInput();
        super.func_146274_d();
    }

    @Override
    public void func_146282_l() {
        if (this.guiScreenExchangeAccept.canDraw()) {
            this.guiScreenExchangeAccept.func_146282_l();
            return;
        }
        super.func_146282_l();
    }

    @Override
    public void func_146269_k() {
        if (this.guiScreenExchangeAccept.canDraw()) {
            this.guiScreenExchangeAccept.func_146269_k();
            return;
        }
        super.func_146269_k();
    }

    @Override
    public void func_73863_a(int mousePosX, int mousePosY, float partialTicks) {
        super.func_73863_a(mousePosX, mousePosY, partialTicks);
        // The overlay is drawn after the whole superclass pass so it lies on top, with the colour
        // reset to white first.
        if (this.guiScreenExchangeAccept.canDraw()) {
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.guiScreenExchangeAccept.func_73863_a(mousePosX, mousePosY, partialTicks);
        }
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        Keyboard.enableRepeatEvents(false);
    }

    //endregion

}
