package ru.bravazo.simplecore.mod.common.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.chat.ChatHelper;
import ru.bravazo.simplecore.api.chat.chat.MessageType;
import ru.bravazo.simplecore.api.item.ItemCore;
import ru.bravazo.simplecore.api.util.TileEntityUtils;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationSettings;

/**
 * Used on a trade station by a holder of "group.admin", switches the station's infinity mode on or
 * off. Nothing else sets that mode.
 */
public class ItemTradeStationInfinity extends ItemCore {

    public ItemTradeStationInfinity() {
        super(SimpleCore.getInstance(), "trade_station_infinity");
        this.func_77625_d(1);
    }

    /**
     * Runs before the station's own right-click, so no station screen opens. Any other block is
     * left to the usual handling.
     */
    @Override
    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return TileEntityUtils.getTileEntityOptional(world, x, y, z, TileEntityTradeStation.class).map(tileEntity -> {
            if (!world.field_72995_K) {
                if (!SimpleCore.getInstance().getIntegrationManager().hasPermission(player, "group.admin")) {
                    ChatHelper.sendMessage(player, MessageType.ERROR, "Бесконечный режим станции может менять только администрация.");
                    return true;
                }
                StationSettings settings = tileEntity.getSettings();
                settings.setInfinity(!settings.isInfinity());
                // Saved with the world; the client copy follows with the next description packet.
                tileEntity.func_70296_d();
                ChatHelper.sendMessage(player, MessageType.REGULAR, "Бесконечный режим станции %s.", settings.isInfinity() ? "включён" : "выключен");
            }
            return true;
        }).orElse(false);
    }
}
