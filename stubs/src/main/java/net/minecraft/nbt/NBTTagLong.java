// Host stand-in: Minecraft 1.7.10 NBT long tag (see HOST.md).
package net.minecraft.nbt;

public class NBTTagLong extends NBTBase.NBTPrimitive {
    public NBTTagLong(long data) {
        super(data);
    }

    public byte func_74732_a() {
        return 4;
    }

    public NBTBase func_74737_b() {
        return new NBTTagLong(data.longValue());
    }

    @Override
    public String toString() {
        return "" + data + "L";
    }
}
