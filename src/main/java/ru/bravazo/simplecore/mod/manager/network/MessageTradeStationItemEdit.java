package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import ru.justagod.cutter.invoke.Invoke;

/**
 * Server-bound packet with two flags. It is written as two booleans, add first and then multiply.
 */
public class MessageTradeStationItemEdit extends MessageTradeStation<MessageTradeStationItemEdit> {

    private boolean add, multiply;

    @SuppressWarnings("unused")
    public MessageTradeStationItemEdit() {

    }

    public MessageTradeStationItemEdit(boolean add, boolean multiply) {
        this.add = add;
        this.multiply = multiply;
    }

    @Override
    public Side targetSide() {
        return Side.SERVER;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The order must match toBytes, because swapping the reads would swap add and multiply.
        add = buf.readBoolean();
        multiply = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(add);
        buf.writeBoolean(multiply);
    }

    @Override
    protected IMessage processMessage(MessageTradeStationItemEdit msg, MessageContext ctx) {
        Invoke.server(() -> {
        });

        return null;
    }

}
