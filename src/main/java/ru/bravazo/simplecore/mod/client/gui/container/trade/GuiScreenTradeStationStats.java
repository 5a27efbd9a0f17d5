/*
 * Shows a fixed-size statistics panel for a trade station on top of the station's settings screen,
 * and takes its tile entity and close-button wiring from that parent. The parent must call
 * initGui(guiParent) before any drawing, because that call copies the parent's client and screen
 * size and derives the panel origin that every draw uses. Each frame func_73863_a reads the
 * station's StationStats again, so the figures follow the tile entity with no refresh step. Mouse
 * clicks on the close button and the E or Escape keys all end in that button's actionPerformed.
 */
package ru.bravazo.simplecore.mod.client.gui.container.trade;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.api.util.StringUtils;
import ru.bravazo.simplecore.api.util.TimeUtils;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.settings.ButtonSettingsStatsClose;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationStats;

public class GuiScreenTradeStationStats extends GuiScreen {
    private final ResourceLocation textureLocation = new ResourceLocation("simplecore", "textures/gui/trade_station_stats.png");
    private final TileEntityTradeStation tileEntity;

    public ResourceLocation getTextureLocation() {
        return textureLocation;
    }

    public TileEntityTradeStation getTileEntity() {
        return tileEntity;
    }

    private final int xSize = 256;

    public int getXSize() {
        return xSize;
    }

    private final int ySize = 108;
    /**
     * Top-left corner of the panel in screen pixels; it stays zero until initGui runs.
     */
    private int guiLeft;
    private int guiTop;

    public int getYSize() {
        return ySize;
    }

    public int getGuiLeft() {
        return guiLeft;
    }

    public int getGuiTop() {
        return guiTop;
    }

    private boolean visible = false;
    private final ButtonSettingsStatsClose buttonClose;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public ButtonSettingsStatsClose getButtonClose() {
        return buttonClose;
    }

    public GuiScreenTradeStationStats(GuiContainerTradeStationSettings gui) {
        tileEntity = gui.getTileEntity();
        // The close button gets id 0 and receives both this screen and the parent settings GUI.
        buttonClose = new ButtonSettingsStatsClose(this, gui, 0);
    }

    public void initGui(GuiContainerTradeStationSettings guiParent) {
        this.func_73866_w_();
        this.field_146297_k = guiParent.field_146297_k;
        this.field_146294_l = guiParent.field_146294_l;
        this.field_146295_m = guiParent.field_146295_m;

        // Centres the panel: on a 480 by 270 screen, guiLeft is (480 - 256) / 2 = 112 and guiTop
        // is (270 - 108) / 2 = 81. This must come after the copies above, since it reads the width
        // and height they set.
        guiLeft = (field_146294_l - getXSize()) / 2;
        guiTop = (field_146295_m - getYSize()) / 2;
    }

    @Override
    public void func_73863_a(int mousePosX, int mousePosY, float partialTicks) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glDisable(32826);
        RenderHelper.func_74518_a();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(2929);

        this.func_146276_q_();
        super.func_73863_a(mousePosX, mousePosY, partialTicks);

        this.field_146297_k.func_110434_K().func_110577_a(textureLocation);
        this.func_73729_b(guiLeft, guiTop, 0, 0, this.getXSize(), this.getYSize());

        buttonClose.func_146112_a(field_146297_k, mousePosX, mousePosY);

        // Название
        GL11.glPushMatrix();
        // The title coordinates are divided by 1.5 before the 1.5 scale applies, so the title
        // still lands near guiLeft + 16, guiTop + 18. With guiLeft 112 that is (int) (128 / 1.5) =
        // 85, drawn at 127.5. The push and pop keep the scale away from the stat rows below.
        GL11.glScalef(1.5F, 1.5F, 1.5F);
        this.field_146297_k.field_71466_p.func_78276_b("Статистика", (int)((guiLeft+16) / 1.5F), (int)((guiTop+18) / 1.5F), 4210752);
        GL11.glPopMatrix();

        StationStats stats = tileEntity.getStats();

        // The turnover count goes to StringUtils.dependName together with three forms of the coin
        // word.
        String turnover = stats.getTurnover() + " " + StringUtils.dependName(stats.getTurnover(), "монета", "монеты", "монет");
        // A timestamp of zero or less counts as no transaction yet, and a placeholder phrase is
        // shown instead of a formatted date.
        String lastTransaction = stats.getLastTransaction() > 0 ? TimeUtils.toDateTime(stats.getLastTransaction()) : "их еще не было";

        // The four rows sit 13 pixels apart, starting 40 pixels below the panel top.
        this.func_73731_b(this.field_146297_k.field_71466_p, "§fПоследняя транзакция: §e" + lastTransaction, guiLeft + 16, guiTop + 40, 4210752);
        this.func_73731_b(this.field_146297_k.field_71466_p, "§fОборот в монетах: §e" + turnover, guiLeft + 16, guiTop + 40 + 13, 4210752);
        this.func_73731_b(this.field_146297_k.field_71466_p, "§fТранзакций: §e" + stats.getTransactions(), guiLeft + 16, guiTop + 40 + 13 + 13, 4210752);
        this.func_73731_b(this.field_146297_k.field_71466_p, "§fВзаимодействий: §e" + stats.getViews(), guiLeft + 16, guiTop + 40 + 13+13+13, 4210752);

        // Turns back on the same GL states and lighting that were switched off at the start, so
        // later rendering does not inherit them disabled.
        GL11.glEnable(32826);
        RenderHelper.func_74519_b();
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(2929);
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        // Only the close button is hit-tested, and the mouse button number is not checked.
        if (buttonClose.func_146116_c(field_146297_k, mouseX, mouseY)) buttonClose.actionPerformed();
    }

    @Override
    protected void func_73869_a(char keyCharacter, int keyCode) {
        // No superclass call is made, so this screen ignores every other key.
        if (keyCode == Keyboard.KEY_E || keyCode == Keyboard.KEY_ESCAPE) buttonClose.actionPerformed();
    }
}
