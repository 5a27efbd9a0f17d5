/*
 * Carries a Time value to the client: the sender builds the message from a Time and toBytes has
 * that Time write itself. The receiving instance builds a new Time from the buffer, and
 * processMessage hands it to the time manager as the player's time.
 */
package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.time.Time;

public class MessageTimeSync extends AbstractMessage<MessageTimeSync> {

    private Time time;

    public MessageTimeSync(Time time) {
        this.time = time;
    }

    // for processing
    public MessageTimeSync() {

    }

    @Override
    public Side targetSide() {
        return Side.CLIENT;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        time = new Time(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Only works on instances made with the Time constructor; the no-argument constructor
        // leaves time null.
        time.writeToByteBuf(buf);
    }

    @Override
    protected IMessage processMessage(MessageTimeSync msg, MessageContext ctx) {
        SimpleCore.getInstance().getTimeManager().setPlayerTime(msg.time);
        return null;
    }

}
