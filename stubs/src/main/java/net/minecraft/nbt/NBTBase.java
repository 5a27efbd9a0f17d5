// Host stand-in: Minecraft 1.7.10 NBT tag base: a typed id and a deep copy per tag type (see HOST.md).
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    /** A number tag: the value is held once here, the subclass gives its type, copy and text suffix. */
    public abstract static class NBTPrimitive extends NBTBase {
        protected final Number data;

        protected NBTPrimitive(Number data) {
            this.data = data;
        }

        public long func_150291_c() {
            return data.longValue();
        }

        public int func_150287_d() {
            return data.intValue();
        }

        public short func_150289_e() {
            return data.shortValue();
        }

        public byte func_150290_f() {
            return data.byteValue();
        }

        public double func_150286_g() {
            return data.doubleValue();
        }

        public float func_150288_h() {
            return data.floatValue();
        }

        @Override
        public boolean equals(Object o) {
            return o != null && o.getClass() == getClass() && ((NBTPrimitive) o).data.equals(data);
        }

        @Override
        public int hashCode() {
            return data.hashCode();
        }
    }
}
