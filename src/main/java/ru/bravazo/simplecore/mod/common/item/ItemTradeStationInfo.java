/*
 * Handles a right-click on a trade station and sends the player a report on it. onItemUseFirst
 * finds the station's tile entity. On the server it builds ten text lines with getInformation and
 * sends them in one MessageTradeStationNotification. On the client it sends nothing but still
 * claims the click. Any other block returns false and gets the usual handling.
 */
package ru.bravazo.simplecore.mod.common.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.item.ItemCore;
import ru.bravazo.simplecore.api.util.StringUtils;
import ru.bravazo.simplecore.api.util.TileEntityUtils;
import ru.bravazo.simplecore.api.util.TimeUtils;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationItemStack;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationSettings;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationStats;
import ru.bravazo.simplecore.mod.manager.network.MessageTradeStationNotification;

/**
 * Used on a trade station, sends the player that station's owner, settings, stock and statistics.
 */
public class ItemTradeStationInfo extends ItemCore {

    public ItemTradeStationInfo() {
        super(SimpleCore.getInstance(), "trade_station_info");
        this.func_77625_d(1);
    }

    /**
     * Runs before the station's own right-click, so no station screen opens. Any other block is
     * left to the usual handling.
     */
    @Override
    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return TileEntityUtils.getTileEntityOptional(world, x, y, z, TileEntityTradeStation.class).map(tileEntity -> {
            // Only the server sends the report, so the cast to EntityPlayerMP holds there.
            if (!world.field_72995_K) {
                SimpleCore.getInstance().getNetworkManager().sendTo(new MessageTradeStationNotification(getInformation(tileEntity)), (EntityPlayerMP) player);
            }
            // True on both sides, so the click is consumed even though the client sends nothing.
            return true;
        }).orElse(false);
    }

    private static String[] getInformation(TileEntityTradeStation tileEntity) {
        StationSettings settings = tileEntity.getSettings();
        StationItemStack itemStack = tileEntity.getItemStack();
        StationStats stats = tileEntity.getStats();

        // The owner appears as "name (uuid)", or "нет" when the station has no owner.
        String owner = tileEntity.isOwned() ? tileEntity.getOwner().getName() + " (" + tileEntity.getOwner().getUuid() + ")" : "нет";
        // The item shows its display name and the size of the station's template stack. The stored
        // amount comes later from getCount.
        String item = itemStack.isEmpty() ? "не задан" : itemStack.getItemStack().func_82833_r() + " x " + itemStack.getItemStack().field_77994_a;
        // The coin word agrees with the amount: 21 gives "21 монета", 22 gives "22 монеты" and 25
        // gives "25 монет".
        String turnover = stats.getTurnover() + " " + StringUtils.dependName(stats.getTurnover(), "монета", "монеты", "монет");
        // A value of 0 or less means no trade has happened yet. Any other value is formatted as
        // local date and time.
        String lastTransaction = stats.getLastTransaction() > 0 ? TimeUtils.toDateTime(stats.getLastTransaction()) : "их еще не было";

        // The lines arrive in this order. The § codes colour labels white and values yellow, and
        // the heading gold with the station's x, y, z.
        return new String[]{
                "§6Торговая станция §e" + tileEntity.field_145851_c + ", " + tileEntity.field_145848_d + ", " + tileEntity.field_145849_e,
                "§fВладелец: §e" + owner,
                "§fТовар: §e" + item,
                "§fЦена: §e" + settings.getPrice() + "§f, тип: §e" + settings.getTradeType(),
                "§fВключена: §e" + (settings.isEnabled() ? "да" : "нет") + "§f, бесконечная: §e" + (settings.isInfinity() ? "да" : "нет"),
                "§fВ хранилище: §e" + itemStack.getCount(),
                "§fПоследняя транзакция: §e" + lastTransaction,
                "§fОборот в монетах: §e" + turnover,
                "§fТранзакций: §e" + stats.getTransactions(),
                "§fВзаимодействий: §e" + stats.getViews()
        };
    }
}
