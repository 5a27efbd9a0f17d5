package ru.bravazo.simplecore.api.config.delivery.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import ru.bravazo.simplecore.api.network.message.AbstractMessage;

/**
 * Carries a config class name and a payload to the client side.
 */
public class MessageConfigDelivery extends AbstractMessage<MessageConfigDelivery> {
    private String configClass;
    private String payload;

    @Override
    public Side targetSide() {
        return Side.CLIENT;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.configClass = ByteBufUtils.readUTF8String(buf);
        this.payload = buf.toString();
    }

    @Override
    public void toBytes(ByteBuf buf) {
    }

    @Override
    protected IMessage processMessage(MessageConfigDelivery msg, MessageContext ctx) {
        return null;
    }

    /**
     * Empty constructor so the network layer can create an instance before calling fromBytes.
     */
    public MessageConfigDelivery() {
    }

    public MessageConfigDelivery(String configClass, String payload) {
        this.configClass = configClass;
        this.payload = payload;
    }
}
