/*
 * Client-side chat of an exchange: sendToOpponent sends a message to the server as
 * MessageExchangeChat and does not touch the local list.
 */
package ru.bravazo.simplecore.mod.manager.exchange.chat;

import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.exchange.ExchangeClient;
import ru.bravazo.simplecore.mod.manager.exchange.chat.message.ChatMessage;
import ru.bravazo.simplecore.mod.manager.network.MessageExchangeChat;

public class ChatHolderClient extends AbstractChatHolder<ExchangeClient> {

    public ChatHolderClient(ExchangeClient exchangeClient) {
        super(exchangeClient);
    }

    public void sendToOpponent(ChatMessage chatMessage) {
        SimpleCore.getInstance().getNetworkManager().sendToServer(new MessageExchangeChat(chatMessage));
    }
}
