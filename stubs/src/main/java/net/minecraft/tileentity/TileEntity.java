// Host stand-in: Minecraft 1.7.10 tile entity: world, position, NBT, description packet hooks (see HOST.md).
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity {
    protected World field_145850_b;
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;
    protected boolean field_145846_f;

    public World func_145831_w() {
        return field_145850_b;
    }

    public void func_145834_a(World world) {
        this.field_145850_b = world;
    }

    public boolean func_145830_o() {
        return field_145850_b != null;
    }

    public void func_145839_a(NBTTagCompound nbt) {
        this.field_145851_c = nbt.func_74762_e("x");
        this.field_145848_d = nbt.func_74762_e("y");
        this.field_145849_e = nbt.func_74762_e("z");
    }

    public void func_145841_b(NBTTagCompound nbt) {
        // host: no "id" key of the registered tile entity is written; the host saves no chunks
        nbt.func_74768_a("x", field_145851_c);
        nbt.func_74768_a("y", field_145848_d);
        nbt.func_74768_a("z", field_145849_e);
    }

    public void func_145845_h() {
    }

    /**
     * Metadata here and the block in func_145838_q are read from the world on every call;
     * Minecraft caches both in the tile entity until told to refresh.
     */
    public int func_145832_p() {
        return field_145850_b != null ? field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e) : 0;
    }

    public Block func_145838_q() {
        return field_145850_b != null ? field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e) : null;
    }

    public void func_70296_d() {
        // host: no chunks are saved, so none is marked
    }

    public boolean func_145837_r() {
        return field_145846_f;
    }

    public void func_145843_s() {
        this.field_145846_f = true;
    }

    public void func_145829_t() {
        this.field_145846_f = false;
    }

    public Packet func_145844_m() {
        return null;
    }

    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
    }
}
