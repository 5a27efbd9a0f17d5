/*
 * Draws a confirmation panel on top of the exchange container screen and turns ENTER, ESC and E
 * presses into status changes on the local player's holder, which are then synced to the opponent.
 * initGui(GuiContainerExchange) has to run before drawing, because guiLeft and guiTop are computed
 * from the width and height fields copied from the parent there. canDraw lets the caller decide
 * whether the panel is shown. The panel has two states, chosen each frame by whether the local
 * holder's status is GO.
 */
package ru.bravazo.simplecore.mod.client.gui.container.exchange;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.mod.manager.exchange.ExchangeClient;
import ru.bravazo.simplecore.mod.manager.exchange.player.PlayerHolderClient;
import ru.bravazo.simplecore.mod.manager.exchange.player.status.Status;

public class GuiScreenExchangeAccept extends GuiScreen {
    private static final ResourceLocation GUI_TEXTURE_OFFER_ACCEPT = new ResourceLocation("simplecore", "textures/gui/exchanges/exchange_offer_accept.png");
    private final ExchangeClient exchangeClient;
    private final PlayerHolderClient playerHolder;
    private final PlayerHolderClient playerHolderOpponent;
    /**
     * Panel size in pixels; ySize is also the vertical texture offset of the second frame used in
     * the GO state.
     */
    private final int xSize = 256;
    private final int ySize = 91;
    private int guiLeft;
    private int guiTop;

    public GuiScreenExchangeAccept(ExchangeClient exchangeClient, PlayerHolderClient playerHolder, PlayerHolderClient playerHolderOpponent) {
        super();
        this.exchangeClient = exchangeClient;
        this.playerHolder = playerHolder;
        this.playerHolderOpponent = playerHolderOpponent;
    }

    public void initGui(GuiContainerExchange guiParent) {
        this.func_73866_w_();
        // These fields are copied from the parent after func_73866_w_ has run, so that call still
        // sees this screen's own values.
        this.field_146297_k = guiParent.field_146297_k;
        this.field_146294_l = guiParent.field_146294_l;
        this.field_146295_m = guiParent.field_146295_m;
        // Centers the panel and raises it 20 px; e.g. field_146294_l 480 and field_146295_m 270
        // give guiLeft (480-256)/2 = 112 and guiTop (270-91)/2 - 20 = 89 - 20 = 69.
        this.guiLeft = (this.field_146294_l - this.xSize) / 2;
        this.guiTop = (this.field_146295_m - this.ySize) / 2 - 20;
    }

    public boolean canDraw() {
        // True when the exchange client reports READY for the player holders, or when either side
        // has already pressed ENTER (GO).
        return this.exchangeClient.isPlayerHoldersHasStatus(Status.READY) || this.playerHolder.getStatus() == Status.GO || this.playerHolderOpponent.getStatus() == Status.GO;
    }

    @Override
    public void func_73863_a(int mousePosX, int mousePosY, float partialTicks) {
        GL11.glDisable(32826);
        RenderHelper.func_74518_a();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(2929);
        this.func_146276_q_();
        super.func_73863_a(mousePosX, mousePosY, partialTicks);
        this.field_146297_k.func_110434_K().func_110577_a(GUI_TEXTURE_OFFER_ACCEPT);
        // Picks the texture frame: v = 91 in the GO state, v = 0 otherwise; both frames are 256 by
        // 91.
        this.func_73729_b(this.guiLeft, this.guiTop, 0, (this.playerHolder.getStatus() == Status.GO ? 1 : 0) * this.ySize, this.xSize, this.ySize);
        if (this.playerHolder.getStatus() == Status.GO) {
            GL11.glPushMatrix();
            // Title coordinates are divided by 1.5 so that after scaling they land back at guiLeft
            // + 128 (half of the 256-wide panel) and guiTop + 18; e.g. guiLeft 112 gives 240 / 1.5
            // = 160, drawn at 240.
            GL11.glScalef(1.5F, 1.5F, 1.5F);
            this.func_73732_a(this.field_146297_k.field_71466_p, "Ждем " + this.playerHolderOpponent.getPlayerName() + "...", (int) ((this.guiLeft + 128) / 1.5F), (int) ((this.guiTop + 18) / 1.5F), 16777215);
            // Popping restores the unscaled matrix so the three hint lines below draw at normal
            // size.
            GL11.glPopMatrix();
            this.func_73732_a(this.field_146297_k.field_71466_p, "Вы согласны с условиями обмена, но ваш", this.guiLeft + 128, this.guiTop + 42, 15329769);
            this.func_73732_a(this.field_146297_k.field_71466_p, "оппонент не дал ответ. Если тоже", this.guiLeft + 128, this.guiTop + 52, 15329769);
            this.func_73732_a(this.field_146297_k.field_71466_p, "хотите подумать нажмите §c§lESC§r или §c§lE§r.", this.guiLeft + 128, this.guiTop + 62, 15329769);
            // Each branch re-enables the same states disabled at the top of the method, so GL
            // state after drawing does not depend on the branch taken.
            GL11.glEnable(32826);
            RenderHelper.func_74519_b();
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(2929);
        } else {
            GL11.glPushMatrix();
            GL11.glScalef(1.5F, 1.5F, 1.5F);
            this.func_73732_a(this.field_146297_k.field_71466_p, "Подтвердите обмен", (int) ((this.guiLeft + 128) / 1.5F), (int) ((this.guiTop + 18) / 1.5F), 16777215);
            GL11.glPopMatrix();
            this.func_73732_a(this.field_146297_k.field_71466_p, "Нажмите §a§lENTER§r если согласны.", this.guiLeft + 128, this.guiTop + 42, 15329769);
            this.func_73732_a(this.field_146297_k.field_71466_p, "Если хотите еще подумать или поменять", this.guiLeft + 128, this.guiTop + 52, 15329769);
            this.func_73732_a(this.field_146297_k.field_71466_p, "что-то, то жмякните §c§lESC§r или §c§lE§r.", this.guiLeft + 128, this.guiTop + 62, 15329769);
            GL11.glEnable(32826);
            RenderHelper.func_74519_b();
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(2929);
        }
    }

    @Override
    protected void func_73869_a(char keyCharacter, int keyCode) {
        // E or ESC always drops the local status back to IDLE and syncs; returning here keeps
        // these keys away from the base handler.
        if (keyCode == Keyboard.KEY_E || keyCode == Keyboard.KEY_ESCAPE) {
            this.playerHolder.setStatus(Status.IDLE);
            this.playerHolder.syncWithOpponent();
            return;
        }

        // ENTER only sends GO once; when already GO it falls through to the base handler and
        // nothing is resent.
        if (keyCode == Keyboard.KEY_RETURN && this.playerHolder.getStatus() != Status.GO) {
            this.playerHolder.setStatus(Status.GO);
            this.playerHolder.syncWithOpponent();
            return;
        }

        super.func_73869_a(keyCharacter, keyCode);
    }
}
