/*
 * Server-to-client packet carrying a set of PlayerData records inside one NBT compound, under the
 * key playerDataList. toBytes stores an empty list under that key and then appends each record's
 * compound to it. fromBytes decodes each list entry into a fresh PlayerData and adds it to the
 * set. On receipt, the decoded set is passed to the player data manager's setDataSet.
 */
package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.player.PlayerData;

public class MessagePlayerDataSet extends AbstractMessage<MessagePlayerDataSet> {

    /**
     * When sending, this is the exact set passed to the constructor; when receiving, it is a new
     * HashSet that fromBytes fills.
     */
    private final Set<PlayerData> playersDataSet;

    public Set<PlayerData> getPlayersDataSet() {
        return playersDataSet;
    }

    public MessagePlayerDataSet() {
        this.playersDataSet = new HashSet<>();
    }

    public MessagePlayerDataSet(Set<PlayerData> playersDataSet) {
        this.playersDataSet = playersDataSet;
    }

    @Override
    public Side targetSide() {
        return Side.CLIENT;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        NBTTagCompound tagCompound = ByteBufUtils.readTag(buf);
        // If the key is missing, the set stays empty instead of decoding failing.
        if ( tagCompound.func_74764_b("playerDataList") ) {
            // Reads with the same key and type id that toBytes uses, so both sides agree on the
            // list's entries.
            NBTTagList tagList = tagCompound.func_150295_c("playerDataList", 10);
            for(int i = 0; i < tagList.func_74745_c(); ++i) {
                PlayerData playerData = new PlayerData();
                playerData.readFromNBT(tagList.func_150305_b(i));
                // The HashSet collapses records that PlayerData's equals treats as equal, so the
                // decoded set can be smaller than the list.
                playersDataSet.add(playerData);
            }
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        NBTTagCompound tagCompound = new NBTTagCompound();
        // The empty list is stored first, and each record then fetches it again by key and type to
        // append its compound; for example, three records give a list of three compounds.
        tagCompound.func_74782_a("playerDataList", new NBTTagList());
        playersDataSet.forEach(playerData -> {
            NBTTagCompound playerDataCompound = new NBTTagCompound();
            playerData.writeToNBT(playerDataCompound);
            tagCompound.func_150295_c("playerDataList", 10).func_74742_a(playerDataCompound);
        });
        ByteBufUtils.writeTag(buf, tagCompound);
    }

    @Override
    protected IMessage processMessage(MessagePlayerDataSet msg, MessageContext ctx) {
        // Passes the whole decoded set in one setDataSet call, unlike MessagePlayerData's single
        // addData.
        SimpleCore
                .getInstance()
                .getPlayerDataManager()
                .setDataSet(msg.playersDataSet);
        return null;
    }
}
