// Host stand-in: Minecraft 1.7.10 NBT tag base: a typed id and a deep copy per tag type (see HOST.md).
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    public abstract static class NBTPrimitive extends NBTBase {
        public abstract long func_150291_c();

        public abstract int func_150287_d();

        public abstract short func_150289_e();

        public abstract byte func_150290_f();

        public abstract double func_150286_g();

        public abstract float func_150288_h();
    }
}
