// Host stand-in: Minecraft 1.7.10 NBT compound tag: named tags of any type (see HOST.md).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    /**
     * Keys keep their insertion order here, so key sets, copies and text follow it, while
     * Minecraft keeps them in a hash map with no set order.
     */
    private final Map<String, NBTBase> tagMap = new LinkedHashMap<>();

    public byte func_74732_a() {
        return 10;
    }

    public Set<String> func_150296_c() {
        return tagMap.keySet();
    }

    public NBTBase func_74781_a(String key) {
        return tagMap.get(key);
    }

    public void func_74782_a(String key, NBTBase tag) {
        tagMap.put(key, tag);
    }

    public void func_74774_a(String key, byte value) {
        tagMap.put(key, new NBTTagByte(value));
    }

    public void func_74777_a(String key, short value) {
        tagMap.put(key, new NBTTagShort(value));
    }

    public void func_74768_a(String key, int value) {
        tagMap.put(key, new NBTTagInt(value));
    }

    public void func_74772_a(String key, long value) {
        tagMap.put(key, new NBTTagLong(value));
    }

    public void func_74776_a(String key, float value) {
        tagMap.put(key, new NBTTagFloat(value));
    }

    public void func_74780_a(String key, double value) {
        tagMap.put(key, new NBTTagDouble(value));
    }

    public void func_74778_a(String key, String value) {
        tagMap.put(key, new NBTTagString(value));
    }

    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    public boolean func_74764_b(String key) {
        return tagMap.containsKey(key);
    }

    public boolean func_150297_b(String key, int type) {
        NBTBase tag = tagMap.get(key);
        if (tag == null) return false;
        return tag.func_74732_a() == type || type == 99 && tag instanceof NBTPrimitive;
    }

    private NBTPrimitive primitive(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTPrimitive ? (NBTPrimitive) tag : null;
    }

    public byte func_74771_c(String key) {
        NBTPrimitive tag = primitive(key);
        return tag == null ? 0 : tag.func_150290_f();
    }

    public short func_74765_d(String key) {
        NBTPrimitive tag = primitive(key);
        return tag == null ? 0 : tag.func_150289_e();
    }

    public int func_74762_e(String key) {
        NBTPrimitive tag = primitive(key);
        return tag == null ? 0 : tag.func_150287_d();
    }

    public long func_74763_f(String key) {
        NBTPrimitive tag = primitive(key);
        return tag == null ? 0L : tag.func_150291_c();
    }

    public float func_74760_g(String key) {
        NBTPrimitive tag = primitive(key);
        return tag == null ? 0.0F : tag.func_150288_h();
    }

    public double func_74769_h(String key) {
        NBTPrimitive tag = primitive(key);
        return tag == null ? 0.0D : tag.func_150286_g();
    }

    public String func_74779_i(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = tagMap.get(key);
        if (tag instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) tag;
            if (list.func_74745_c() == 0 || list.func_150303_d() == type) return list;
        }
        return new NBTTagList();
    }

    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> entry : tagMap.entrySet()) {
            copy.tagMap.put(entry.getKey(), entry.getValue().func_74737_b());
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && ((NBTTagCompound) o).tagMap.equals(tagMap);
    }

    @Override
    public int hashCode() {
        return tagMap.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> entry : tagMap.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(entry.getKey()).append(':').append(entry.getValue());
        }
        return sb.append('}').toString();
    }
}
