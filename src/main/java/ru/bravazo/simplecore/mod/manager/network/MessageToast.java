/*
 * Sends a toast notification from server to client. The five fields are written as title, message,
 * type name, icon name and timeout, and read back in that same order. On receipt they are passed
 * to SimpleToast.addOrUpdate inside Invoke.client, and the getters expose the decoded values.
 */
package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast;

public class MessageToast extends AbstractMessage<MessageToast> {

    private String title, message;
    private SimpleToast.Type type;
    private SimpleToast.Icon icon;
    private int timeout;

    @SuppressWarnings("unused")
    public MessageToast() {

    }

    public MessageToast(String title, String message, SimpleToast.Type type, SimpleToast.Icon icon, int timeout) {
        this.title = title;
        this.message = message;
        this.type = type;
        this.icon = icon;
        this.timeout = timeout;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public SimpleToast.Type getType() {
        return type;
    }

    public SimpleToast.Icon getIcon() {
        return icon;
    }

    public int getTimeout() {
        return timeout;
    }

    @Override
    public Side targetSide() {
        return Side.CLIENT;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        title = ByteBufUtils.readUTF8String(buf);
        message = ByteBufUtils.readUTF8String(buf);
        // Type and icon travel as enum names, so a name the receiving side does not know makes
        // valueOf throw IllegalArgumentException; both sides need the same constants.
        type = SimpleToast.Type.valueOf(ByteBufUtils.readUTF8String(buf));
        icon = SimpleToast.Icon.valueOf(ByteBufUtils.readUTF8String(buf));
        timeout = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The write order must match fromBytes exactly. A null type or icon fails at toString, so
        // every field must be set before sending.
        ByteBufUtils.writeUTF8String(buf, title);
        ByteBufUtils.writeUTF8String(buf, message);
        ByteBufUtils.writeUTF8String(buf, type.toString());
        ByteBufUtils.writeUTF8String(buf, icon.toString());
        buf.writeInt(timeout);
    }

    @Override
    protected IMessage processMessage(MessageToast msg, MessageContext ctx) {
        Invoke.client(() -> SimpleToast.addOrUpdate(msg.icon, msg.type, msg.title, msg.message, msg.timeout));
        return null;
    }

}
