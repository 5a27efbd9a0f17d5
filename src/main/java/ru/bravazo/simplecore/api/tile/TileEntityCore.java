package ru.bravazo.simplecore.api.tile;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.bravazo.simplecore.api.util.TileEntityUtils;

/**
 * Base tile entity that dispatches side-specific ticks, sends description data to clients, and
 * batches server-side dirty marks to once per tick.
 */
public abstract class TileEntityCore extends TileEntity implements ITickable, ISideTickable {

    private int tickCounter;
    private boolean forceRenderUpdate;
    private int dataSendTickRate = 4;

    private boolean dirty;

    @Override
    public void func_73660_a() {
        // Incremented before anything else, so with the default rate of 4, data is sent on ticks
        // 4, 8, 12 and so on.
        tickCounter++;

        if (field_145850_b.field_72995_K) {
            if (forceRenderUpdate) {
                processRenderUpdate();
                forceRenderUpdate = false;
            }

            processClientTick();
        } else {
            // The common tick runs before the data send, so changes made in it are part of the
            // same tick's send.
            processCommonTick();
            processCommonDataSend();
        }

        // Runs after the tick hooks, so any number of dirty marks made during this tick collapse
        // into one super call.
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
        // Client-side marks go straight through; server-side marks, and marks made while there is
        // no world yet, wait for the next tick.
        if (field_145850_b != null && field_145850_b.field_72995_K) {
            super.func_70296_d();
        } else {
            // deferred until the next tick to avoid repeated updates within one tick
            dirty = true;
        }
    }

    @Nonnull
    @Override
    public NBTTagCompound func_189517_E_() {
        NBTTagCompound nbt = super.func_189517_E_();
        // Description data is added on top of the super tag; handleUpdateTag reads it back after
        // the super handling.
        writeDescriptionPacket(nbt);
        return nbt;
    }

    @Override
    public void handleUpdateTag(@Nonnull NBTTagCompound tag) {
        super.handleUpdateTag(tag);

        readDescriptionPacket(tag);
    }

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // The packet carries only the description data, not the super tag.
        NBTTagCompound nbt = new NBTTagCompound();
        writeDescriptionPacket(nbt);
        return new SPacketUpdateTileEntity(field_174879_c, func_145832_p(), nbt);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onDataPacket(@Nonnull NetworkManager network, @Nonnull SPacketUpdateTileEntity packet) {
        readDescriptionPacket(packet.func_148857_g());
    }

    protected abstract void readDescriptionPacket(NBTTagCompound compound);

    protected abstract void writeDescriptionPacket(NBTTagCompound compound);

    @Nonnull
    @Override
    public NBTTagCompound func_189515_b(@Nonnull NBTTagCompound compound) {
        return super.func_189515_b(compound);
    }

    @Override
    public void func_145839_a(@Nonnull NBTTagCompound compound) {
        super.func_145839_a(compound);
    }

    /**
     * ticks must be nonzero; a zero rate throws ArithmeticException on the modulo.
     */
    public boolean canTick(int ticks) {
        return tickCounter % ticks == 0;
    }

    public void sendDescriptionPacket() {
        IBlockState blockState = field_145850_b.func_180495_p(this.field_174879_c);
        field_145850_b.func_184138_a(this.field_174879_c, blockState, blockState, 4);
    }

    protected void processRenderUpdate() {
        field_145850_b.func_175704_b(func_174877_v(), func_174877_v());
    }

    public boolean isPlayerInUseRange(EntityPlayer player) {
        return TileEntityUtils.isInUseRange(player, field_174879_c);
    }

    public boolean isSameTileEntityAtWorld(World world) {
        // Identity check: false once this position holds a different tile entity instance.
        return world.func_175625_s(field_174879_c) == this;
    }

    public void setForceRenderUpdate(boolean forceRenderUpdate) {
        this.forceRenderUpdate = forceRenderUpdate;
    }

    public void setDataSendTickRate(int dataSendTickRate) {
        this.dataSendTickRate = dataSendTickRate;
    }
}
