/*
 * Switches a player between the trade station's settings screen and its storage screen. The client
 * sends an int selector. On the server the station is taken from the player's open container and
 * checked for inventory access. The chosen GUI is then opened at the station's own coordinates, so
 * the message carries no position.
 */
package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.simplecore.api.gui.IGui;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.common.inventory.container.ContainerTradeStationInventory;
import ru.bravazo.simplecore.mod.common.inventory.container.ContainerTradeStationSettings;

public class MessageTradeStationOpenInventory extends MessageTradeStation<MessageTradeStationOpenInventory> {

    /**
     * Any value other than 0 selects the settings screen, not only 1.
     */
    private int inventoryType;

    @SuppressWarnings("unused")
    public MessageTradeStationOpenInventory() {

    }

    public MessageTradeStationOpenInventory(int inventoryType) {
        this.inventoryType = inventoryType;
    }

    @Override
    public Side targetSide() {
        return Side.SERVER;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        inventoryType = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(inventoryType);
    }

    @Override
    protected IMessage processMessage(MessageTradeStationOpenInventory msg, MessageContext ctx) {
        Invoke.server(() -> {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // The station comes from the currently open container, so a request sent while another
            // screen is open does nothing.
            findTradeStationFromContainer(ctx).filter(tileEntity -> tileEntity.hasInventoryAccess(player)).ifPresent(tileEntity -> {
                // 0 is sent from the settings screen and opens the storage; 1 returns to the settings.
                IGui<?, ?> gui = msg.inventoryType == 0
                        ? SimpleCore.getInstance().getGuiManager().getGui(ContainerTradeStationInventory.GuiTradeStationInventory.class)
                        : SimpleCore.getInstance().getGuiManager().getGui(ContainerTradeStationSettings.GuiTradeStationSettings.class);
                gui.openGui(SimpleCore.getInstance(), player, tileEntity.func_145831_w(), tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e);
            });
        });

        return null;
    }

}
