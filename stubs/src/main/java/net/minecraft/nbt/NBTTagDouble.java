// Host stand-in: Minecraft 1.7.10 NBT double tag (see HOST.md).
package net.minecraft.nbt;

/**
 * Unlike Minecraft, which compares with ==, equality here goes through Double.equals, so NaN
 * equals NaN and 0.0 differs from -0.0.
 */
public class NBTTagDouble extends NBTBase.NBTPrimitive {
    public NBTTagDouble(double data) {
        super(data);
    }

    public byte func_74732_a() {
        return 6;
    }

    public NBTBase func_74737_b() {
        return new NBTTagDouble(data.doubleValue());
    }

    @Override
    public String toString() {
        return "" + data + "d";
    }
}
