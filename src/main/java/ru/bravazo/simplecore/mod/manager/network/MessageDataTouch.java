/*
 * Server-to-client packet carrying one PlayerData as a single NBT tag. On receipt the record is
 * passed to the data manager's touchData.
 */
package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.util.Objects;

import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.data.PlayerData;

public class MessageDataTouch extends AbstractMessage<MessageDataTouch> {

    private PlayerData data;

    @Override
    public Side targetSide() {
        return Side.CLIENT;
    }

    @Override
    public void fromBytes(ByteBuf byteBuf) {
        data = new PlayerData();
        // A missing tag makes requireNonNull throw a NullPointerException instead of producing an
        // empty record.
        data.readFromNBT(Objects.requireNonNull(ByteBufUtils.readTag(byteBuf)));
    }

    @Override
    public void toBytes(ByteBuf byteBuf) {
        // The data field must be set through the one-argument constructor before sending; the
        // no-argument one leaves it null.
        ByteBufUtils.writeTag(byteBuf, data.toNBT());
    }

    @Override
    protected IMessage processMessage(MessageDataTouch message, MessageContext ctx) {
        SimpleCore.getInstance().getDataManager().touchData(message.data);
        return null;
    }

    /**
     * The network layer uses this no-argument constructor on the receiving side before fromBytes
     * fills in the data.
     */
    public MessageDataTouch() {
    }

    public MessageDataTouch(PlayerData data) {
        this.data = data;
    }

}
