/*
 * Base tile entity that splits each func_145845_h call into a client branch and a common branch,
 * chosen by field_72995_K on the world, while subclasses supply the per-side work and the
 * description NBT. The common branch also sends a description packet every dataSendTickRate ticks.
 * On the client, onDataPacket passes that NBT to readDescriptionPacket. Common-side func_70296_d
 * calls are only flagged, and they reach the superclass once, at the end of the next func_145845_h
 * run.
 */
package ru.bravazo.simplecore.api.tile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.util.TileEntityUtils;

public abstract class TileEntityCore extends TileEntity {

    private int tickCounter;
    private boolean forceRenderUpdate;
    private int dataSendTickRate = 4;

    private boolean dirty;

    @Override
    public void func_145845_h() {
        // Counted on both sides and never reset. canTick uses it modulo a rate: it is 1 on the
        // first tick, so with the default rate of 4 sends fall on ticks 4, 8, 12 and so on.
        tickCounter++;

        if (field_145850_b.field_72995_K) {
            // A render update requested through setForceRenderUpdate runs once, before the client
            // tick, and then the flag is cleared.
            if (forceRenderUpdate) {
                processRenderUpdate();
                forceRenderUpdate = false;
            }

            processClientTick();
        } else {
            processCommonTick();
            processCommonDataSend();
        }

        // Flushes the deferred flag after the tick's own work, so many func_70296_d calls within
        // one tick reach the superclass only once.
        if (dirty) {
            dirty = false;
            super.func_70296_d();
        }
    }

    protected void processCommonDataSend() {
        if (canTick(dataSendTickRate)) {
            sendDescriptionPacket();
        }
    }

    @Override
    public void func_70296_d() {
        // Calls made before a world is set fail the null check and are deferred like common-side
        // calls.
        if (field_145850_b != null && field_145850_b.field_72995_K) {
            super.func_70296_d();
        } else {
            // deferred until the next tick to avoid repeated updates within one tick
            dirty = true;
        }
    }

    @Nullable
    @Override
    public Packet func_145844_m() {
        NBTTagCompound nbt = new NBTTagCompound();
        writeDescriptionPacket(nbt);
        // Packs the coordinates, func_145832_p() and the subclass-written NBT. The client side
        // reads that NBT back in onDataPacket.
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, func_145832_p(), nbt);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onDataPacket(@Nonnull NetworkManager network, @Nonnull S35PacketUpdateTileEntity packet) {
        readDescriptionPacket(packet.func_148857_g());
    }

    protected abstract void processCommonTick();

    protected abstract void processClientTick();

    protected abstract void readDescriptionPacket(NBTTagCompound compound);

    protected abstract void writeDescriptionPacket(NBTTagCompound compound);

    @Override
    public void func_145841_b(@Nonnull NBTTagCompound compound) {
        super.func_145841_b(compound);
    }

    @Override
    public void func_145839_a(@Nonnull NBTTagCompound compound) {
        super.func_145839_a(compound);
    }

    public boolean canTick(int ticks) {
        // A rate of 0 throws ArithmeticException, and a rate of 1 is true on every tick.
        return tickCounter % ticks == 0;
    }

    public void sendDescriptionPacket() {
        field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
    }

    protected void processRenderUpdate() {
        field_145850_b.func_147458_c(field_145851_c, field_145848_d, field_145849_e, field_145851_c, field_145848_d, field_145849_e);
    }

    public boolean isPlayerInUseRange(EntityPlayer player) {
        return TileEntityUtils.isInUseRange(player, this);
    }

    public boolean isSameTileEntityAtWorld(World world) {
        return world.func_147438_o(field_145851_c, field_145848_d, field_145849_e) == this;
    }

    public void setForceRenderUpdate(boolean forceRenderUpdate) {
        this.forceRenderUpdate = forceRenderUpdate;
    }

    public int getContainerDataSendTickRate() {
        return dataSendTickRate;
    }

    public void setDataSendTickRate(int dataSendTickRate) {
        this.dataSendTickRate = dataSendTickRate;
    }
}
