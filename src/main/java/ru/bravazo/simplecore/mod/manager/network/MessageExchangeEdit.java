/*
 * Client-to-server packet reporting the local player's trade status and offered price. The fields
 * travel as three UTF-8 strings in a fixed order: exchange UUID, status constant name, then the
 * price's BigDecimal text. The server finds the exchange through the sending player. If the price
 * is non-negative, it writes the price and status into that player's holder.
 */
package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.math.BigDecimal;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.exchange.player.PlayerHolderClient;
import ru.bravazo.simplecore.mod.manager.exchange.player.status.Status;

public class MessageExchangeEdit extends AbstractMessage<MessageExchangeEdit> {

    private UUID exchangeId;

    private Status status;

    private BigDecimal price;

    public MessageExchangeEdit() {
    }

    public MessageExchangeEdit(PlayerHolderClient playerHolderClient) {
        this.exchangeId = playerHolderClient.getExchange().getUniqueID();
        this.status = playerHolderClient.getStatus();
        this.price = playerHolderClient.getPrice();
    }

    @Override
    public Side targetSide() {
        return Side.SERVER;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The read order must match toBytes. A malformed UUID, an unknown status name or
        // non-numeric price text throws during decoding.
        this.exchangeId = UUID.fromString(ByteBufUtils.readUTF8String(buf));
        this.status = Status.valueOf(ByteBufUtils.readUTF8String(buf));
        this.price = new BigDecimal(ByteBufUtils.readUTF8String(buf));
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, this.exchangeId.toString());
        ByteBufUtils.writeUTF8String(buf, this.status.toString());
        // BigDecimal.toString may use exponent form, such as 1E+3, and the BigDecimal string
        // constructor reads that back to the same value.
        ByteBufUtils.writeUTF8String(buf, this.price.toString());
    }

    @Override
    protected IMessage processMessage(MessageExchangeEdit msg, MessageContext ctx) {
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        // Negative prices are rejected as a whole, status included; for example, -5 has signum -1
        // and is dropped, while zero passes.
        if (msg.price == null || msg.price.signum() < 0) {
            return null;
        }
        SimpleCore
                .getInstance()
                .getExchangeManager()
                .findExchangeByPlayer(player)
                .map(exchange -> exchange.getPlayerHolder(player))
                .ifPresent(holder -> {
                    holder.setPrice(msg.price);
                    holder.setStatus(msg.status);
                });
        return null;
    }
}
