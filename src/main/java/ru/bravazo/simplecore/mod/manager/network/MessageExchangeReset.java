/*
 * Server-to-client signal with an empty payload that makes the client reset the status of both
 * sides of its current trade.
 */
package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.mod.SimpleCore;

public class MessageExchangeReset extends AbstractMessage<MessageExchangeReset> {

    public MessageExchangeReset() {
    }

    @Override
    public Side targetSide() {
        return Side.CLIENT;
    }

    /**
     * There are no fields: the packet's arrival is the whole message, so nothing is read or
     * written.
     */
    @Override
    public void fromBytes(ByteBuf buf) {
    }

    @Override
    public void toBytes(ByteBuf buf) {
    }

    @Override
    protected IMessage processMessage(MessageExchangeReset msg, MessageContext ctx) {
        // Resets the sender's holder and then the recipient's, both through the client exchange
        // the manager currently holds.
        SimpleCore.getInstance().getExchangeManager().getExchangeClient().getPlayerHolderSender().resetStatus();
        SimpleCore.getInstance().getExchangeManager().getExchangeClient().getPlayerHolderRecipient().resetStatus();
        return null;
    }
}
