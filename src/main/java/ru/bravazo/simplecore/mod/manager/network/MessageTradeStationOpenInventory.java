package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import ru.justagod.cutter.invoke.Invoke;

/**
 * Server-bound trade-station packet whose only payload is the int inventoryType.
 */
public class MessageTradeStationOpenInventory extends MessageTradeStation<MessageTradeStationOpenInventory> {

    private int inventoryType;

    @SuppressWarnings("unused")
    public MessageTradeStationOpenInventory() {

    }

    public MessageTradeStationOpenInventory(int inventoryType) {
        this.inventoryType = inventoryType;
    }

    @Override
    public Side targetSide() {
        return Side.SERVER;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        inventoryType = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(inventoryType);
    }

    @Override
    protected IMessage processMessage(MessageTradeStationOpenInventory msg, MessageContext ctx) {
        Invoke.server(() -> {
        });

        return null;
    }

}
