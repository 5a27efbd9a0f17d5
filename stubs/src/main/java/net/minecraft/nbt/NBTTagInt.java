// Host stand-in: Minecraft 1.7.10 NBT int tag (see HOST.md).
package net.minecraft.nbt;

public class NBTTagInt extends NBTBase.NBTPrimitive {
    public NBTTagInt(int data) {
        super(data);
    }

    public byte func_74732_a() {
        return 3;
    }

    public NBTBase func_74737_b() {
        return new NBTTagInt(data.intValue());
    }

    @Override
    public String toString() {
        return "" + data;
    }
}
