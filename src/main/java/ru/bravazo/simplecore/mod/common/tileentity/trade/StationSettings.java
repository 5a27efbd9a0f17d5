/*
 * Holds a trade station's configuration: the price, whether it buys or sells, whether and in which
 * direction the item is drawn, an infinity flag and an on/off switch. All values are saved as one
 * stationSettings compound, with the price kept as a plain decimal string and the two enums stored
 * by name. Loading prefers that compound; otherwise it falls back to older flat keys and applies
 * only those that are present. copy produces a separate settings object with the same values, and
 * TradeType turns its constant into two GUI translation keys.
 */
package ru.bravazo.simplecore.mod.common.tileentity.trade;

import java.math.BigDecimal;

import net.minecraft.client.resources.I18n;
import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.simplecore.api.nbt.INBTSerializable;
import ru.bravazo.simplecore.mod.util.direction.ItemRenderDirection;

public class StationSettings implements INBTSerializable {
    public void setTradeType(TradeType tradeType) {
        this.tradeType = tradeType;
    }

    public void setRenderDirection(ItemRenderDirection renderDirection) {
        this.renderDirection = renderDirection;
    }

    public void setRenderEnabled(boolean renderEnabled) {
        this.renderEnabled = renderEnabled;
    }

    public void setInfinity(boolean infinity) {
        this.infinity = infinity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Defaults are price zero, BUY, render direction UP, rendering on, infinity off and the
     * station enabled.
     */
    private BigDecimal price = BigDecimal.ZERO;

    public BigDecimal getPrice() {
        return price;
    }

    private TradeType tradeType = TradeType.BUY;

    public TradeType getTradeType() {
        return tradeType;
    }

    private ItemRenderDirection renderDirection = ItemRenderDirection.UP;

    public ItemRenderDirection getRenderDirection() {
        return renderDirection;
    }

    private boolean renderEnabled = true;

    public boolean isRenderEnabled() {
        return renderEnabled;
    }

    private boolean infinity = false;

    public boolean isInfinity() {
        return infinity;
    }

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Clamps any zero or negative price to zero, so -5 becomes 0. A null argument throws
     * NullPointerException from compareTo.
     */
    public void setPrice(BigDecimal price) {
        if (price.compareTo(BigDecimal.ZERO) <= 0) {
            price = BigDecimal.ZERO;
        }
        this.price = price;
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        NBTTagCompound settingsNBT = new NBTTagCompound();

        // toPlainString avoids exponent notation, so a price of 1E+3 is stored as 1000 and reads
        // back through new BigDecimal with the same value.
        settingsNBT.func_74778_a("price", price.toPlainString());
        settingsNBT.func_74778_a("tradeType", tradeType.toString());
        settingsNBT.func_74778_a("renderDirection", renderDirection.toString());
        settingsNBT.func_74757_a("renderEnabled", renderEnabled);
        settingsNBT.func_74757_a("infinity", infinity);
        settingsNBT.func_74757_a("enabled", enabled);

        nbt.func_74782_a("stationSettings", settingsNBT);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        if (nbt.func_74764_b("stationSettings")) {
            NBTTagCompound settingsNBT = nbt.func_74775_l("stationSettings");

            // Loading sets the field directly and bypasses setPrice, so a stored non-positive
            // price is not clamped. Enum names that match no constant make valueOf throw
            // IllegalArgumentException.
            price = new BigDecimal(settingsNBT.func_74779_i("price"));
            tradeType = TradeType.valueOf(settingsNBT.func_74779_i("tradeType"));
            renderDirection = ItemRenderDirection.valueOf(settingsNBT.func_74779_i("renderDirection"));
            renderEnabled = settingsNBT.func_74767_n("renderEnabled");
            infinity = settingsNBT.func_74767_n("infinity");
            enabled = settingsNBT.func_74767_n("enabled");
        } else {
            // Fallback to the old flat keys

            if (nbt.func_74764_b("Price")) {
                // Each flat key is applied only when it is present. The enabled flag has no flat
                // key, so it keeps its current value during this fallback.
                price = new BigDecimal(nbt.func_74779_i("Price"));
            }
            if (nbt.func_74764_b("Type")) {
                tradeType = TradeType.valueOf(nbt.func_74779_i("Type"));
            }

            if (nbt.func_74764_b("Infinity")) {
                infinity = nbt.func_74767_n("Infinity");
            }

            if (nbt.func_74764_b("itemRenderEnabled")) {
                renderEnabled = nbt.func_74767_n("itemRenderEnabled");
            }

            if (nbt.func_74764_b("itemRenderDirection")) {
                renderDirection = ItemRenderDirection.valueOf(nbt.func_74779_i("itemRenderDirection"));
            }
        }
    }

    /**
     * Sharing the price reference is fine because BigDecimal is immutable, and the other fields
     * are enums and primitives.
     */
    public StationSettings copy() {
        StationSettings settings = new StationSettings();
        settings.price = this.price;
        settings.tradeType = this.tradeType;
        settings.renderDirection = this.renderDirection;
        settings.renderEnabled = this.renderEnabled;
        settings.infinity = this.infinity;
        settings.enabled = this.enabled;
        return settings;
    }

    public enum TradeType {
        BUY, SELL;

        /**
         * Builds the key from the lowercased constant name; for example, SELL gives
         * gui.button.trade_station.purchase.sell.
         */
        public String translate() {
            return I18n.func_135052_a("gui.button.trade_station.purchase." + toString().toLowerCase());
        }

        public String translateSettings() {
            return I18n.func_135052_a("gui.button.trade_station.settings." + toString().toLowerCase());
        }
    }
}
