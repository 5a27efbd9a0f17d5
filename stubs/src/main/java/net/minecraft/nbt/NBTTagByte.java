// Host stand-in: Minecraft 1.7.10 NBT byte tag (see HOST.md).
package net.minecraft.nbt;

public class NBTTagByte extends NBTBase.NBTPrimitive {
    public NBTTagByte(byte data) {
        super(data);
    }

    public byte func_74732_a() {
        return 1;
    }

    public NBTBase func_74737_b() {
        return new NBTTagByte(data.byteValue());
    }

    @Override
    public String toString() {
        return "" + data + "b";
    }
}
