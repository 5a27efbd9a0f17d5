/*
 * Server-to-client packet that replaces the client's whole trade chat with the server's message
 * list. On the wire it is an int count, followed by each ChatMessage in its own encoding.
 * fromBytes reads that count back and fills a fresh list in the same order. On receipt, the list
 * is given to the client exchange's ChatHolderClient through setMessages.
 */
package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.exchange.ExchangeCommon;
import ru.bravazo.simplecore.mod.manager.exchange.chat.ChatHolderClient;
import ru.bravazo.simplecore.mod.manager.exchange.chat.ChatHolderCommon;
import ru.bravazo.simplecore.mod.manager.exchange.chat.message.ChatMessage;

public class MessageExchangeChatSync extends AbstractMessage<MessageExchangeChatSync> {

    private final List<ChatMessage> messages;

    public MessageExchangeChatSync() {
        this.messages = new ArrayList<>();
    }

    public MessageExchangeChatSync(ExchangeCommon exchangeCommon) {
        // The cast requires the exchange's chat holder to be a ChatHolderCommon; anything else
        // throws ClassCastException.
        this.messages = ((ChatHolderCommon) exchangeCommon.getChatHolder()).getMessages();
    }

    @Override
    public Side targetSide() {
        return Side.CLIENT;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The count comes first; for example, a count of 3 means three ChatMessage records follow,
        // read in the order they were written.
        int messagesSize = buf.readInt();
        for (int i = 0; i < messagesSize; i++) {
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.readFromByteBuf(buf);
            messages.add(chatMessage);
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The count must be written before the records so that fromBytes knows how many to read.
        buf.writeInt(messages.size());
        messages.forEach(chatMessage -> {
            chatMessage.writeToByteBuf(buf);
        });
    }

    @Override
    protected IMessage processMessage(MessageExchangeChatSync msg, MessageContext ctx) {
        ChatHolderClient chatHolderClient = SimpleCore
                .getInstance()
                .getExchangeManager()
                .getExchangeClient()
                .getChatHolder();
        // The received list replaces the client's chat rather than being added to it.
        chatHolderClient.setMessages(msg.messages);
        return null;
    }
}
