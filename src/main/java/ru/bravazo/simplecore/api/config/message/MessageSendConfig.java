/*
 * Base for client-bound messages that carry a SimpleGsonConfig as raw UTF-8 JSON filling the whole
 * buffer. When sending, json is built from configInstance() if no string was preset. On receipt, a
 * non-empty string is fed back into configInstance().readFromString, so subclasses only need to
 * supply configInstance.
 */
package ru.bravazo.simplecore.api.config.message;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import ru.bravazo.simplecore.api.config.SimpleGsonConfig;
import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.api.util.StringUtils;

public abstract class MessageSendConfig<M extends MessageSendConfig<M, C>, C extends SimpleGsonConfig> extends AbstractMessage<M> {

    protected String json;

    public abstract SimpleGsonConfig configInstance();

    @Override
    public Side targetSide() {
        return Side.CLIENT;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.json = buf.toString(StandardCharsets.UTF_8);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // A preset json is sent as is. Otherwise the current config is serialized and stored in
        // json, so sending the same message again reuses that string.
        if (this.json == null) {
            try {
                this.json = this.configInstance().writeToString();
            } catch (IOException e) {
                throw new RuntimeException("Failed to convert config as string", e);
            }
        }
        buf.writeBytes(this.json.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected IMessage processMessage(M msg, MessageContext ctx) {
        // Null or empty JSON is skipped, which leaves the client config untouched.
        if (!StringUtils.checkNullOrEmpty(msg.json)) {
            try {
                this.configInstance().readFromString(msg.json);
            } catch (IOException e) {
                throw new RuntimeException("Failed to read config from string", e);
            }
        }
        return null;
    }

}
