/*
 * Server-to-client packet carrying one PlayerData record encoded as an NBT compound. The no-arg
 * constructor prepares an empty PlayerData, which fromBytes fills from the received tag. On
 * receipt, the record is passed to the client's player data manager through addData.
 */
package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.player.PlayerData;

public class MessagePlayerData extends AbstractMessage<MessagePlayerData> {

    private final PlayerData playerData;

    public MessagePlayerData() {
        // Incoming packets are built through this constructor, so decoding always has a PlayerData
        // instance to fill.
        this(new PlayerData());
    }

    public MessagePlayerData(PlayerData playerData) {
        this.playerData = playerData;
    }

    @Override
    public Side targetSide() {
        return Side.CLIENT;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        playerData.readFromNBT(ByteBufUtils.readTag(buf));
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Each send creates a fresh compound, so writeToNBT starts from an empty tag.
        NBTTagCompound tagCompound = new NBTTagCompound();
        playerData.writeToNBT(tagCompound);
        ByteBufUtils.writeTag(buf, tagCompound);
    }

    @Override
    protected IMessage processMessage(MessagePlayerData msg, MessageContext ctx) {
        if ( msg.playerData != null ) {
            // Merges a single record through addData, whereas MessagePlayerDataSet hands over a
            // whole set through setDataSet.
            SimpleCore
                    .getInstance()
                    .getPlayerDataManager()
                    .addData(msg.playerData);
        }
        return null;
    }
}
