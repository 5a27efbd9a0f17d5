/*
 * Screen for buying from or selling to a station: the player chooses a quantity with decrement and
 * increment buttons, sees the total price, and confirms with ButtonPurchase. Each frame
 * setQuantity recomputes the cap maxQuantity (for SELL, how many matching items the player holds;
 * otherwise the station stack count), clamps quantity to it, and resizes the displayed trade
 * stack. The buttons are then enabled from that cap. The buttons reach quantity and the cap
 * through the getters and setQuantity.
 */
package ru.bravazo.simplecore.mod.client.gui.container.trade;

import java.math.BigDecimal;

import javax.annotation.Nonnull;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import ru.bravazo.simplecore.api.util.InventoryUtils;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.ButtonTradeStation;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.purchase.ButtonPurchase;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.purchase.ButtonPurchaseQuantityAdd;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.trade.purchase.ButtonPurchaseQuantityDecr;
import ru.bravazo.simplecore.mod.common.inventory.container.ContainerTradeStationPurchase;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationSettings;

public class GuiContainerTradeStationPurchase extends GuiContainerTradeStation<ContainerTradeStationPurchase> {
    private ButtonPurchase buttonPurchase;

    public ButtonPurchase getButtonPurchase() {
        return this.buttonPurchase;
    }

    private ButtonPurchaseQuantityDecr buttonQuantityDecr;

    public ButtonPurchaseQuantityDecr getButtonQuantityDecr() {
        return this.buttonQuantityDecr;
    }

    private ButtonPurchaseQuantityAdd buttonQuantityAdd;

    public ButtonPurchaseQuantityAdd getButtonQuantityAdd() {
        return this.buttonQuantityAdd;
    }

    /**
     * Starts at 1; setQuantity keeps it no higher than max(1, maxQuantity).
     */
    private int quantity = 1;

    public int getQuantity() {
        return this.quantity;
    }

    /**
     * Stays 0 until the first setQuantity call, which happens on the first frame.
     */
    private int maxQuantity = 0;

    public int getMaxQuantity() {
        return this.maxQuantity;
    }

    public GuiContainerTradeStationPurchase(ContainerTradeStationPurchase container) {
        super(container, 178, 204);
    }

    @Override
    protected ResourceLocation createTextureLocation() {
        return new ResourceLocation("simplecore", "textures/gui/trade_station_purchase.png");
    }

    @Override
    protected String createTitle() {
        return I18n.func_135052_a("gui.trade_station.name");
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        this.field_146292_n.add(this.buttonPurchase = new ButtonPurchase(this, 0, this.field_147003_i + 8, this.field_147009_r + 94));
        this.field_146292_n.add(this.buttonQuantityDecr = new ButtonPurchaseQuantityDecr(this, 1, this.field_147003_i + 61, this.field_147009_r + 29));
        this.field_146292_n.add(this.buttonQuantityAdd = new ButtonPurchaseQuantityAdd(this, 2, this.field_147003_i + 99, this.field_147009_r + 29));
    }

    @Override
    public void func_73863_a(int mousePosX, int mousePosY, float partialTicks) {
        // Re-applying the current quantity recomputes the cap from the current inventories, so if
        // the player's items shrink, quantity shrinks before anything is drawn.
        this.setQuantity(this.quantity);
        // The buttons only exist once func_73866_w_ has run, so drawing before that skips this
        // step.
        if (this.buttonPurchase != null && this.buttonQuantityDecr != null && this.buttonQuantityAdd != null) {
            // Purchase needs at least one unit available, and changing the quantity only makes
            // sense with two or more; with maxQuantity 1 only Purchase is enabled.
            this.buttonPurchase.field_146124_l = this.maxQuantity > 0;
            this.buttonQuantityDecr.field_146124_l = this.maxQuantity > 1;
            this.buttonQuantityAdd.field_146124_l = this.maxQuantity > 1;
        }
        this.func_146276_q_();
        super.func_73863_a(mousePosX, mousePosY, partialTicks);
        for (final Object o : this.field_146292_n) {
            if (o instanceof ButtonTradeStation) {
                final ButtonTradeStation button = (ButtonTradeStation) o;
                if (button.isHovered(mousePosX, mousePosY)) {
                    // The decrement button's tooltip is moved 160 px left of the cursor; every
                    // other tooltip starts at the cursor.
                    this.drawHoveringText(button.getTooltip(), button instanceof ButtonPurchaseQuantityDecr ? mousePosX - 160 : mousePosX, mousePosY);
                }
            }
        }
    }

    @Override
    protected void func_146979_b(int mousePosX, int mousePosY) {
        super.func_146979_b(mousePosX, mousePosY);
        RenderHelper.func_74518_a();
        // Total = unit price × quantity, and SELL also applies the configured tax multiplier; e.g.
        // 2.50 × 4 = 10.00, and a multiplier of 0.9 gives 9.000, since BigDecimal multiplication
        // adds the scales.
        BigDecimal price = this.settings.getPrice().multiply(BigDecimal.valueOf(this.quantity));
        if (this.settings.getTradeType() == StationSettings.TradeType.SELL) {
            price = price.multiply(SimpleCore.getInstance().getConfig().getTaxMultiplier());
        }
        this.field_146289_q.func_78261_a(price.toString(), 32, 78, 16777215);
        // BUY stations show what the player will spend; any other type shows what they will
        // receive.
        this.field_146289_q.func_78276_b((this.settings.getTradeType() == StationSettings.TradeType.BUY) ? "Вы потратите:" : "Вы получите:", 8, 61, 0x404040);
        RenderHelper.func_74520_c();
    }

    @Override
    protected void func_146284_a(@Nonnull GuiButton button) {
        if (button instanceof ButtonTradeStation) {
            ((ButtonTradeStation) button).actionPerformed();
        }
    }

    public void setQuantity(int quantity) {
        // The tile entity's stack defines one unit of trade; its size is the per-unit item count.
        final ItemStack itemStackTradeOriginal = this.tileEntity.getItemStack().getItemStack();
        if (this.settings.getTradeType() == StationSettings.TradeType.SELL) {
            // For SELL the cap is the number of the player's items matching the station stack, as
            // counted by InventoryUtils.countPlayerItems.
            this.maxQuantity = InventoryUtils.countPlayerItems(this.player, itemStackTradeOriginal);
        } else {
            this.maxQuantity = this.tileEntity.getItemStack().getCount();
        }
        final ItemStack itemStackTrade = this.inventory.getItemStackTrade();
        // maxQuantity is updated even when a stack is missing, but quantity and the slot size only
        // change when both stacks exist.
        if (itemStackTrade != null && itemStackTradeOriginal != null) {
            // e.g. requested 10 with maxQuantity 6 gives 6; with maxQuantity 0 the result is 1, so
            // the price still shows a single unit.
            this.quantity = Math.min(quantity, Math.max(1, this.maxQuantity));
            // The purchase slot shows the whole amount: the trade stack times the quantity.
            itemStackTrade.field_77994_a = itemStackTradeOriginal.field_77994_a * this.quantity;
        }
    }

}
