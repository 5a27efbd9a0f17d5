/*
 * Client-bound message that carries a config class name and its serialized payload, and on receipt
 * hands both to DeliveryManager.loadConfig. The class name is length-prefixed by ByteBufUtils, but
 * the payload is written without a prefix. It therefore has to come last and is read back by
 * decoding whatever bytes remain.
 */
package ru.bravazo.simplecore.api.config.delivery.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import ru.bravazo.simplecore.api.config.DeliveryManager;
import ru.bravazo.simplecore.api.network.message.AbstractMessage;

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
        // Decodes all readable bytes left after the class name, so any field added after the
        // payload would be swallowed into it.
        this.payload = buf.toString(StandardCharsets.UTF_8);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, this.configClass);
        buf.writeBytes(this.payload.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected IMessage processMessage(MessageConfigDelivery msg, MessageContext ctx) {
        try {
            DeliveryManager.getInstance().loadConfig(msg.configClass, msg.payload);
        } catch (IOException e) {
            // processMessage declares no checked exceptions, so the IOException is wrapped in an
            // unchecked one.
            throw new RuntimeException("Failed to read config from string", e);
        }
        return null;
    }

    /**
     * Empty instance for the receiving side, filled by fromBytes before processMessage runs.
     */
    public MessageConfigDelivery() {
    }

    public MessageConfigDelivery(String configClass, String payload) {
        this.configClass = configClass;
        this.payload = payload;
    }
}
