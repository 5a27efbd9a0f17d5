/*
 * Server-to-client packet that pushes one participant's status and price to a client. It encodes
 * the status constant name and the price as two UTF-8 strings. On receipt, inside Invoke.client,
 * it applies them to the holder that getPlayerHolderOpponent returns for the local player.
 */
package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.math.BigDecimal;

import net.minecraft.client.Minecraft;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.exchange.player.PlayerHolderClient;
import ru.bravazo.simplecore.mod.manager.exchange.player.PlayerHolderCommon;
import ru.bravazo.simplecore.mod.manager.exchange.player.status.Status;

public class MessageExchangeSync extends AbstractMessage<MessageExchangeSync> {

    private Status status;

    private BigDecimal price;

    public MessageExchangeSync() {
    }

    public MessageExchangeSync(PlayerHolderCommon playerHolder) {
        this.status = playerHolder.getStatus();
        this.price = playerHolder.getPrice();
    }

    @Override
    public Side targetSide() {
        return Side.CLIENT;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads in the same order toBytes writes: the status name, then the price text.
        this.status = Status.valueOf(ByteBufUtils.readUTF8String(buf));
        this.price = new BigDecimal(ByteBufUtils.readUTF8String(buf));
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, this.status.toString());
        ByteBufUtils.writeUTF8String(buf, this.price.toString());
    }

    @Override
    protected IMessage processMessage(MessageExchangeSync msg, MessageContext ctx) {
        // The Minecraft client class is touched only inside this Invoke.client block.
        Invoke.client(() -> {
            PlayerHolderClient holder = SimpleCore
                    .getInstance()
                    .getExchangeManager()
                    .getExchangeClient()
                    .getPlayerHolderOpponent(Minecraft.func_71410_x().field_71439_g);
            // Status is set before price here, which is the reverse of the order in
            // MessageExchangeEdit's server handler.
            holder.setStatus(msg.status);
            holder.setPrice(msg.price);
        });
        return null;
    }

}
