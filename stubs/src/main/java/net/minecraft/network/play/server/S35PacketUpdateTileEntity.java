// Host stand-in: Minecraft 1.7.10 tile entity description packet: position, action and NBT (see HOST.md).
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

public class S35PacketUpdateTileEntity extends Packet {
    private final int field_148859_d;
    private final NBTTagCompound field_148860_e;

    public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound nbt) {
        this.field_148859_d = action;
        this.field_148860_e = nbt;
    }

    public int func_148853_f() {
        return field_148859_d;
    }

    public NBTTagCompound func_148857_g() {
        return field_148860_e;
    }
}
