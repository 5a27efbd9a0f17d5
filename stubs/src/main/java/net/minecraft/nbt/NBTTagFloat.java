// Host stand-in: Minecraft 1.7.10 NBT float tag (see HOST.md).
package net.minecraft.nbt;

/**
 * Unlike Minecraft, which compares with ==, equality here goes through Float.equals, so NaN equals
 * NaN and 0.0 differs from -0.0.
 */
public class NBTTagFloat extends NBTBase.NBTPrimitive {
    public NBTTagFloat(float data) {
        super(data);
    }

    public byte func_74732_a() {
        return 5;
    }

    public NBTBase func_74737_b() {
        return new NBTTagFloat(data.floatValue());
    }

    @Override
    public String toString() {
        return "" + data + "f";
    }
}
