/*
 * Sends lines of text to the client, which prints each as its own chat message. For transfer the
 * lines are joined with newline characters into a single UTF-8 string, and they are split on
 * newlines when read.
 */
package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.simplecore.api.network.message.AbstractMessage;

public class MessageTradeStationNotification extends AbstractMessage<MessageTradeStationNotification> {

    private String[] lines;

    @SuppressWarnings("unused")
    public MessageTradeStationNotification() {

    }

    public MessageTradeStationNotification(String... lines) {
        this.lines = lines;
    }

    @Override
    public Side targetSide() {
        return Side.CLIENT;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // A line that itself contains a newline arrives as several lines, and String.split drops
        // trailing empty lines.
        lines = ByteBufUtils.readUTF8String(buf).split("\n");
    }

    @Override
    public void toBytes(ByteBuf buf) {
        StringBuilder builder = new StringBuilder();

        // The separator goes only between lines. An empty array sends an empty string, which
        // splits back into one empty line.
        for (int i = 0; i < lines.length; i ++) {
            builder.append(lines[i]);

            if (i != lines.length - 1)
                builder.append("\n");
        }

        ByteBufUtils.writeUTF8String(buf, builder.toString());
    }

    @Override
    protected IMessage processMessage(MessageTradeStationNotification msg, MessageContext ctx) {
        // Each line is shown in the player's chat.
        Invoke.client(() -> {
            for (String line : msg.lines) Minecraft.func_71410_x().field_71439_g.func_146105_b(new ChatComponentText(line));
        });

        return null;
    }

}
