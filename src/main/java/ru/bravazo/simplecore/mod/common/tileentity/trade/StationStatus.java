/*
 * Builds the text a trade station shows on each client tick. itemInfo holds the item's name split
 * into chunks, and lines holds either a status message or a price panel. Each Line pairs a
 * vertical offset with its text, mostly stepping by 10 per row. The panel is chosen by checking,
 * in order, whether the station is unowned, disabled, priced at zero or below or missing an item,
 * or fully set up. The shared tick does nothing.
 */
package ru.bravazo.simplecore.mod.common.tileentity.trade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ru.bravazo.simplecore.api.util.StringUtils;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;
import ru.bravazo.simplecore.mod.common.tileentity.component.TileEntityComponentUpdatable;

public class StationStatus extends TileEntityComponentUpdatable<TileEntityTradeStation> {
    private final List<Line> lines = new ArrayList<>();

    public List<Line> getLines() {
        return lines;
    }

    private final List<Line> itemInfo = new ArrayList<>();

    public List<Line> getItemInfo() {
        return itemInfo;
    }

    public StationStatus(TileEntityTradeStation tileEntity) {
        super(tileEntity);
    }

    @Override
    public void processCommonTick() {

    }

    @Override
    public void processClientTick() {
        // Both lists are rebuilt from scratch on every call, and the getters return these same
        // list objects, so holders of them see the contents change in place.
        this.lines.clear();
        this.itemInfo.clear();

        StationItemStack stationItemStack = tileEntity.getItemStack();

        if (!stationItemStack.isEmpty()) {
            // The display name is split into chunks of length 25 by splitByLength, each placed 10
            // units below the last, so a third chunk sits at offset 20.
            String[] nameLines = StringUtils.splitByLength(stationItemStack.getItemStack().func_82833_r(), 25);

            for (int i = 0; i < nameLines.length; i++) {
                itemInfo.add(new Line(i * 10, nameLines[i]));
            }
        }

        if (tileEntity.isOwned()) {
            StationSettings settings = tileEntity.getSettings();

            if (!settings.isEnabled()) {
                this.lines.add(new Line(0, "§cВладелец"));
                this.lines.add(new Line(10, "§cвременно"));
                this.lines.add(new Line(20, "§cотключил эту"));
                this.lines.add(new Line(30, "§cторговую"));
                this.lines.add(new Line(40, "§cстанцию."));
            } else if (settings.getPrice().compareTo(BigDecimal.ZERO) <= 0 || tileEntity.getItemStack().isEmpty()) {
                this.lines.add(new Line(0, "§cТорговая"));
                this.lines.add(new Line(10, "§cстанция еще"));
                this.lines.add(new Line(20, "§cне настроена"));
                this.lines.add(new Line(30, "§cее владельцем."));
            } else {
                String price = settings.getPrice().toString();
                // Long prices are cut to 11 characters; for example, 123456.789012 is shown as
                // 123456.7890.
                final int maxPriceLength = 11;

                if (price.length() > maxPriceLength) {
                    price = price.substring(0, maxPriceLength);
                }

                this.lines.clear();
                this.lines.add(new Line(0, settings.getTradeType() == StationSettings.TradeType.BUY ? "§oПРОДАЕТСЯ ЗА:" : "§oСКУПАЕТСЯ ЗА:"));
                this.lines.add(new Line(10, "§l" + price + "€"));
                // Rows skip 20 and 50, leaving a blank gap between the price, amount and stock
                // sections.
                this.lines.add(new Line(30, "§oКОЛИЧЕСТВО:"));
                // Shows the stack size, which is the per-trade amount, not the storage count.
                this.lines.add(new Line(40, "§l" + tileEntity.getItemStack().getItemStack().field_77994_a));
                this.lines.add(new Line(60, settings.getTradeType() == StationSettings.TradeType.SELL ? "§oСКУПЛЕНО:" : "§oВ НАЛИЧИИ:"));
                // Buying stations show the storage count, and selling stations show the
                // transaction total from stats.
                this.lines.add(new Line(70, "§l" + (settings.getTradeType() == StationSettings.TradeType.BUY ? tileEntity.getItemStack().getCount() : tileEntity.getStats().getTransactions())));
            }
        } else {
            this.lines.add(new Line(0, "§cТорговая"));
            this.lines.add(new Line(10, "§cстанция еще не"));
            this.lines.add(new Line(20, "§cзарегистрирована."));
        }
    }

    /**
     * Unchangeable row of display text, with its vertical offset in the same units as the steps of
     * 10 used above.
     */
    public static class Line {
        private final int linePosY;
        private final String text;

        public int getLinePosY() {
            return linePosY;
        }

        public String getText() {
            return text;
        }

        public Line(int linePosY, String text) {
            this.linePosY = linePosY;
            this.text = text;
        }
    }
}
