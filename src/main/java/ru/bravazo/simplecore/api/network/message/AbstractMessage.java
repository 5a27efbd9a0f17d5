/*
 * Base for messages that are also their own handler, where M is the concrete subclass. onMessage
 * checks that the receiving side matches targetSide before passing the message to processMessage.
 * Subclasses implement serialization, the target side and the processing step.
 */
package ru.bravazo.simplecore.api.network.message;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

public abstract class AbstractMessage<M extends IMessage> implements IMessage, IMessageHandler<M, IMessage> {

    public abstract Side targetSide();

    @Override
    public abstract void fromBytes(ByteBuf buf);

    @Override
    public abstract void toBytes(ByteBuf buf);

    @Override
    public IMessage onMessage(M msg, MessageContext ctx) {
        // A message arriving on any side other than targetSide fails with IllegalStateException
        // instead of being processed.
        if (ctx.side != targetSide()) throw new IllegalStateException("Message target side is not a " + ctx.side.name() + "!");

        return processMessage(msg, ctx);
    }

    protected abstract IMessage processMessage(M msg, MessageContext ctx);
}
