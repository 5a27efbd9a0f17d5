/*
 * Client-to-server packet carrying one chat line for the sender's current trade. The no-arg
 * constructor builds an empty ChatMessage, which fromBytes fills. On the server, the line is
 * appended to the chat holder of the exchange the sending player belongs to. If that player has no
 * exchange, the line is dropped.
 */
package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.exchange.chat.message.ChatMessage;

public class MessageExchangeChat extends AbstractMessage<MessageExchangeChat> {

    private final ChatMessage chatMessage;

    public MessageExchangeChat() {
        // FML builds incoming packets through a no-argument constructor, so decoding needs an
        // empty ChatMessage ready to fill.
        this(new ChatMessage());
    }

    public MessageExchangeChat(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    @Override
    public Side targetSide() {
        return Side.SERVER;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        chatMessage.readFromByteBuf(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        chatMessage.writeToByteBuf(buf);
    }

    @Override
    protected IMessage processMessage(MessageExchangeChat msg, MessageContext ctx) {
        // The author comes from the connection context, not from the payload.
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        SimpleCore
                .getInstance()
                .getExchangeManager()
                .findExchangeByPlayer(player)
                .ifPresent(exchangeCommon -> exchangeCommon.getChatHolder().addMessage(msg.chatMessage));
        // Returning null means no reply packet is sent.
        return null;
    }
}
