/*
 * Server-to-client packet that opens a trade on the client. The sending side serializes an
 * ExchangeCommon, while the receiving side decodes into a new ExchangeClient, so the two classes
 * must agree on one byte layout. On receipt, the decoded exchange becomes the exchange manager's
 * current client exchange.
 */
package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.exchange.ExchangeClient;
import ru.bravazo.simplecore.mod.manager.exchange.ExchangeCommon;

public class MessageExchangeCreate extends AbstractMessage<MessageExchangeCreate> {

    private ExchangeClient exchangeClient;

    private ExchangeCommon exchangeCommon;

    public MessageExchangeCreate() {
        // This is the receive path: exchangeCommon stays null, and exchangeClient is the object
        // that fromBytes fills.
        exchangeClient = new ExchangeClient();
    }

    public MessageExchangeCreate(ExchangeCommon exchangeCommon) {
        this.exchangeCommon = exchangeCommon;
    }

    @Override
    public Side targetSide() {
        return Side.CLIENT;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        exchangeClient.readFromByteBuf(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Writes from exchangeCommon, which only the sending constructor sets.
        exchangeCommon.writeToByteBuf(buf);
    }

    @Override
    protected IMessage processMessage(MessageExchangeCreate msg, MessageContext ctx) {
        SimpleCore.getInstance().getExchangeManager().setExchangeClient(msg.exchangeClient);
        return null;
    }
}
