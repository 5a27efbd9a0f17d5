/*
 * Lets a player with inventory access change the count of the station's trade item from the
 * trade-station screen. The message carries only two flags. On the server the station is found
 * through the sender's open container and the new size is computed and clamped. The stack is then
 * replaced by a resized copy, and a description packet is sent so clients see the change.
 */
package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.simplecore.api.util.InventoryUtils;

public class MessageTradeStationItemEdit extends MessageTradeStation<MessageTradeStationItemEdit> {

    /**
     * add chooses increase over decrease; multiply switches from steps of one to doubling or
     * halving.
     */
    private boolean add, multiply;

    @SuppressWarnings("unused")
    public MessageTradeStationItemEdit() {

    }

    public MessageTradeStationItemEdit(boolean add, boolean multiply) {
        this.add = add;
        this.multiply = multiply;
    }

    @Override
    public Side targetSide() {
        return Side.SERVER;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        add = buf.readBoolean();
        multiply = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(add);
        buf.writeBoolean(multiply);
    }

    @Override
    protected IMessage processMessage(MessageTradeStationItemEdit msg, MessageContext ctx) {
        Invoke.server(() -> {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            findTradeStationFromContainer(ctx).filter(tileEntity -> tileEntity.hasInventoryAccess(player)).ifPresent(tileEntity -> {
                ItemStack itemStackTrade = tileEntity.getInventory().getItemStackTrade();
                // With no trade item set there is nothing to resize, so the request is ignored.
                if (itemStackTrade == null) return;
                // One up or down; with multiply (shift held) the size doubles or halves. It stays
                // between 1 and the item's stack limit.
                int size = msg.multiply ? (msg.add ? itemStackTrade.field_77994_a * 2 : itemStackTrade.field_77994_a / 2) : itemStackTrade.field_77994_a + (msg.add ? 1 : -1);
                // Example: a count of 48 with a limit of 64 doubles to 96 and is clamped to 64; a
                // count of 1 halves to 0 and is clamped back to 1.
                tileEntity.getInventory().setTradeItemStack(InventoryUtils.copyWithSize(itemStackTrade, Math.max(1, Math.min(itemStackTrade.func_77976_d(), size))));
                tileEntity.sendDescriptionPacket();
            });
        });

        return null;
    }

}
