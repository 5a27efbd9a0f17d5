/*
 * Server-side chat holder that sends the whole chat of an exchange to both players whenever it has
 * changed.
 */
package ru.bravazo.simplecore.mod.manager.exchange.chat;

import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.exchange.ExchangeCommon;
import ru.bravazo.simplecore.mod.manager.network.MessageExchangeChatSync;

public class ChatHolderCommon extends AbstractChatHolder<ExchangeCommon> {

    public ChatHolderCommon(ExchangeCommon exchangeCommon) {
        super(exchangeCommon);
    }

    public void syncWithPlayers() {
        // Returns at once when nothing changed since the last sync, so frequent calls cost
        // nothing.
        if (!this.changed) return;

        // One packet built from the exchange goes to both the sender and the recipient.
        MessageExchangeChatSync message = new MessageExchangeChatSync(this.exchange);
        SimpleCore.getInstance().getNetworkManager().sendTo(
                message,
                this.exchange.getPlayerHolderSender().getPlayer()
        );
        SimpleCore.getInstance().getNetworkManager().sendTo(
                message,
                this.exchange.getPlayerHolderRecipient().getPlayer()
        );
        // Reset, so the next call sends again only after another addMessage or setMessages.
        this.changed = false;
    }
}
