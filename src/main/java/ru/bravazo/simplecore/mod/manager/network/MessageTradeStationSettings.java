/*
 * Sends edited station settings from client to server, addressed by the station's block
 * coordinates rather than the open container. The payload is the coordinates as three ints,
 * followed by the settings as an NBT tag. On the server the station at those coordinates is
 * checked for inventory access. Selected values are copied into its own settings object, it is
 * marked changed, and a description packet goes out.
 */
package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationSettings;

public class MessageTradeStationSettings extends MessageTradeStation<MessageTradeStationSettings> {

    /**
     * Final because fromBytes fills this object in place through readFromNBT; that is why the
     * no-argument constructor supplies a fresh StationSettings.
     */
    private final StationSettings settings;
    private int posX, posY, posZ;

    @SuppressWarnings("unused")
    public MessageTradeStationSettings() {
        this(null, new StationSettings());
    }

    public MessageTradeStationSettings(@Nullable TileEntityTradeStation tileEntity, StationSettings settings) {
        this.settings = settings;

        // Without a tile entity the position stays 0, 0, 0 until fromBytes overwrites it.
        if (tileEntity != null) {
            posX = tileEntity.field_145851_c;
            posY = tileEntity.field_145848_d;
            posZ = tileEntity.field_145849_e;
        }
    }

    @Override
    public Side targetSide() {
        return Side.SERVER;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        posX = buf.readInt();
        posY = buf.readInt();
        posZ = buf.readInt();
        settings.readFromNBT(ByteBufUtils.readTag(buf));
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(posX);
        buf.writeInt(posY);
        buf.writeInt(posZ);
        ByteBufUtils.writeTag(buf, settings.toNBT());
    }

    @Override
    protected IMessage processMessage(MessageTradeStationSettings msg, MessageContext ctx) {
        Invoke.server(() -> {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            findTradeStationFromCoords(ctx, msg.posX, msg.posY, msg.posZ).filter(tileEntity -> tileEntity.hasInventoryAccess(player)).ifPresent(tileEntity -> {
                // Infinity is not taken from the screen: only the infinity item sets it.
                StationSettings settings = tileEntity.getSettings();
                // Copying value by value keeps the station's own settings object and leaves every
                // value not listed here untouched.
                settings.setPrice(msg.settings.getPrice());
                settings.setTradeType(msg.settings.getTradeType());
                settings.setRenderDirection(msg.settings.getRenderDirection());
                settings.setRenderEnabled(msg.settings.isRenderEnabled());
                settings.setEnabled(msg.settings.isEnabled());
                tileEntity.func_70296_d();
                tileEntity.sendDescriptionPacket();
            });
        });

        return null;
    }

}
