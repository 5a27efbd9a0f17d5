/*
 * Server-to-client packet carrying a set of PlayerData. toBytes puts each entry's NBT into a list
 * stored under "dataSet" in one compound. fromBytes builds a fresh PlayerData for each list
 * element and adds it to the set. processMessage then hands the whole set to the data manager's
 * setDataSet.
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

import ru.bravazo.simplecore.api.nbt.INBTSerializable;
import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.data.PlayerData;

public class MessageDataSet extends AbstractMessage<MessageDataSet> {

    /**
     * The set starts empty, so a packet with a null tag or no "dataSet" key still delivers an
     * empty set rather than null.
     */
    private Set<PlayerData> dataSet = new HashSet<>();

    @Override
    public Side targetSide() {
        return Side.CLIENT;
    }

    @Override
    public void fromBytes(ByteBuf byteBuf) {
        NBTTagCompound tagCompound = ByteBufUtils.readTag(byteBuf);
        // On this early return the client manager still receives the empty set in processMessage.
        if (tagCompound == null || !tagCompound.func_74764_b("dataSet")) {
            return;
        }
        // 10 is the NBT type id of compound tags
        NBTTagList nbtList = tagCompound.func_150295_c("dataSet", 10);
        for (int i = 0; i < nbtList.func_74745_c(); ++i) {
            PlayerData playerData = new PlayerData();
            playerData.readFromNBT(nbtList.func_150305_b(i));
            // The set is a HashSet, so entries that are equal under PlayerData.equals collapse
            // into one.
            dataSet.add(playerData);
        }
    }

    @Override
    public void toBytes(ByteBuf byteBuf) {
        NBTTagList nbtList = new NBTTagList();
        // The list follows the set's iteration order, which a HashSet doesn't fix, so the order of
        // entries may differ from insertion.
        dataSet.stream()
                .map(INBTSerializable::toNBT)
                .forEach(nbtList::func_74742_a);
        NBTTagCompound tagCompound = new NBTTagCompound();
        tagCompound.func_74782_a("dataSet", nbtList);
        ByteBufUtils.writeTag(byteBuf, tagCompound);
    }

    @Override
    protected IMessage processMessage(MessageDataSet message, MessageContext ctx) {
        SimpleCore.getInstance().getDataManager().setDataSet(message.dataSet);
        return null;
    }

    public MessageDataSet() {
    }

    public MessageDataSet(Set<PlayerData> dataSet) {
        // The given set is kept by reference, so changes made to it before the packet is written
        // appear in what is sent.
        this.dataSet = dataSet;
    }

}
