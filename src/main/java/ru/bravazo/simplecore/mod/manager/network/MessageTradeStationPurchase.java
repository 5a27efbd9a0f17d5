/*
 * Asks the server to buy a given quantity from the trade station whose purchase screen the sender
 * has open. processMessage finds the station through the open container. Only when that container
 * is the purchase container does it pass the player and quantity to processingPurchase.
 */
package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.bravazo.simplecore.mod.common.inventory.container.ContainerTradeStationPurchase;

public class MessageTradeStationPurchase extends MessageTradeStation<MessageTradeStationPurchase> {

    /**
     * Stays 1 for an instance built with the no-argument constructor until fromBytes overwrites
     * it.
     */
    private int quantity = 1;

    @Override
    public Side targetSide() {
        return Side.SERVER;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        quantity = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(quantity);
    }

    @Override
    protected IMessage processMessage(MessageTradeStationPurchase msg, MessageContext ctx) {
        findTradeStationFromContainer(ctx).ifPresent(tileEntity -> {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;

            // This second check limits purchases to that one container type.
            if (player.field_71070_bA instanceof ContainerTradeStationPurchase) {
                tileEntity.processingPurchase(player, msg.quantity);
            }
        });

        return null;
    }

    public MessageTradeStationPurchase(int quantity) {
        this.quantity = quantity;
    }

    public MessageTradeStationPurchase() {

    }

}
