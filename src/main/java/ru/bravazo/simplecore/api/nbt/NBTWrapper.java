/*
 * Wraps the compound of an item stack or entity behind typed getters and setters. The of factories
 * fix the compound once, at construction. For a stack, a new compound is first passed to
 * func_77982_d when func_77942_o is false. For an entity, its getEntityData compound is used.
 * Setters write into that compound and return the wrapper for chaining. When a key is absent,
 * getters return null, an empty Optional, false or an empty list. getWritable and setWritable let
 * INBTWritable objects read from or write into the same compound.
 */
package ru.bravazo.simplecore.api.nbt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

public class NBTWrapper<T> {

    /**
     * Kept so replaceInHolder can pass the compound back to an ItemStack.
     */
    private final T nbtHolder;
    /**
     * Every getter and setter in this class goes through this single compound.
     */
    private final NBTTagCompound nbt;

    public T getNbtHolder() {
        return nbtHolder;
    }

    public NBTTagCompound getNbt() {
        return nbt;
    }

    /**
     * Private, so instances come only from the of factories.
     */
    private NBTWrapper(T nbtHolder, NBTTagCompound nbt) {
        this.nbtHolder = nbtHolder;
        this.nbt = nbt;
    }

    public static NBTWrapper<ItemStack> of(ItemStack stack) {
        Objects.requireNonNull(stack, "stack cannot be null");
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
        return new NBTWrapper<>(stack, stack.func_77978_p());
    }

    public static <E extends Entity> NBTWrapper<E> of(E entity) {
        Objects.requireNonNull(entity, "entity cannot be null");
        return new NBTWrapper<>(entity, entity.getEntityData());
    }


    /**
     * Acts only when the holder is an ItemStack; for entity holders it does nothing.
     */
    public void replaceInHolder() {
        if (nbtHolder instanceof ItemStack) {
            ((ItemStack) nbtHolder).func_77982_d(nbt);
        }
    }

    public boolean hasKey(final String key) {
        return nbt.func_74764_b(key);
    }

    public NBTWrapper<T> setString(String key, String value) {
        nbt.func_74778_a(key, value);
        return this;
    }

    @Nullable
    public String getString(String key) {
        // Checking hasKey first makes an absent key yield null instead of the underlying getter's
        // result for a missing entry.
        return hasKey(key) ? nbt.func_74779_i(key) : null;
    }

    public Optional<String> getStringOptional(String key) {
        return Optional.ofNullable(getString(key));
    }

    /**
     * The numeric, boolean and list setters have package access, so only code in this package can
     * call them, unlike setString.
     */
    NBTWrapper<T> setByte(String key, byte value) {
        nbt.func_74774_a(key, value);
        return this;
    }

    /**
     * The return is boxed so that null can signal an absent key; unboxing a null result straight
     * into a byte throws NullPointerException.
     */
    @Nullable
    public Byte getByte(String key) {
        return hasKey(key) ? nbt.func_74771_c(key) : null;
    }

    public Optional<Byte> getByteOptional(String key) {
        return Optional.ofNullable(getByte(key));
    }

    NBTWrapper<T> setShort(String key, short value) {
        nbt.func_74777_a(key, value);
        return this;
    }

    @Nullable
    public Short getShort(String key) {
        return hasKey(key) ? nbt.func_74765_d(key) : null;
    }

    public Optional<Short> getShortOptional(String key) {
        return Optional.ofNullable(getShort(key));
    }

    NBTWrapper<T> setInt(String key, int value) {
        nbt.func_74768_a(key, value);
        return this;
    }

    @Nullable
    public Integer getInt(String key) {
        return hasKey(key) ? nbt.func_74762_e(key) : null;
    }

    public Optional<Integer> getIntOptional(String key) {
        return Optional.ofNullable(getInt(key));
    }

    NBTWrapper<T> setLong(String key, long value) {
        nbt.func_74772_a(key, value);
        return this;
    }

    @Nullable
    public Long getLong(String key) {
        return hasKey(key) ? nbt.func_74763_f(key) : null;
    }

    public Optional<Long> getLongOptional(String key) {
        return Optional.ofNullable(getLong(key));
    }

    NBTWrapper<T> setFloat(String key, float value) {
        nbt.func_74776_a(key, value);
        return this;
    }

    @Nullable
    public Float getFloat(String key) {
        return hasKey(key) ? nbt.func_74760_g(key) : null;
    }

    public Optional<Float> getFloatOptional(String key) {
        return Optional.ofNullable(getFloat(key));
    }

    NBTWrapper<T> setDouble(String key, double value) {
        nbt.func_74780_a(key, value);
        return this;
    }

    @Nullable
    public Double getDouble(String key) {
        return hasKey(key) ? nbt.func_74769_h(key) : null;
    }

    public Optional<Double> getDoubleOptional(String key) {
        return Optional.ofNullable(getDouble(key));
    }

    NBTWrapper<T> setBoolean(String key, boolean value) {
        nbt.func_74757_a(key, value);
        return this;
    }

    /**
     * Unlike the other getters, an absent key gives false rather than null, so a stored false and
     * a missing key look the same to the caller.
     */
    public boolean getBoolean(String key) {
        return nbt.func_74764_b(key) && nbt.func_74767_n(key);
    }

    /**
     * Each string becomes its own list entry; a null value list throws NullPointerException at
     * forEach.
     */
    NBTWrapper<T> setStringList(String key, List<String> value) {
        NBTTagList list = new NBTTagList();
        value.forEach(val -> list.func_74742_a(new NBTTagString(val)));
        nbt.func_74782_a(key, list);
        return this;
    }

    /**
     * A missing key or an empty stored list gives an immutable empty list; otherwise the result is
     * a new ArrayList, so callers should not assume they can add to it.
     */
    public List<String> getStringList(String key) {
        if (nbt.func_74764_b(key)) {
            NBTTagList list = nbt.func_150295_c(key, 8);
            if (list.func_74745_c() == 0)
                return Collections.emptyList();
            List<String> result = new ArrayList<>(list.func_74745_c());
            for (int i = 0; i < list.func_74745_c(); i++) {
                result.add(list.func_150307_f(i));
            }
            return result;
        }
        return Collections.emptyList();
    }

    public List<NBTTagCompound> getNbtList(String key) {
        if (nbt.func_74764_b(key)) {
            NBTTagList list = nbt.func_150295_c(key, 10);
            if (list.func_74745_c() == 0)
                return Collections.emptyList();
            List<NBTTagCompound> result = new ArrayList<>(list.func_74745_c());
            for (int i = 0; i < list.func_74745_c(); i++) {
                result.add(list.func_150305_b(i));
            }
            return result;
        }
        return Collections.emptyList();
    }

    /**
     * Each stored compound goes through ItemStack::func_77949_a in list order, giving one result
     * entry per compound.
     */
    public List<ItemStack> getItemStackList(String key) {
        List<NBTTagCompound> list = getNbtList(key);
        return list.isEmpty() ? Collections.emptyList() : list.stream().map(ItemStack::func_77949_a).collect(Collectors.toList());
    }

    /**
     * Fills the given instance from this compound and returns it, so getWritable(new ChunkPos())
     * reads and returns in one step.
     */
    public <W extends INBTWritable> W getWritable(W writable) {
        writable.readFromNBT(nbt);
        return writable;
    }

    /**
     * The writable uses its own key layout at the root of this compound, so writables that use the
     * same keys write over each other.
     */
    public <W extends INBTWritable> NBTWrapper<T> setWritable(W writable) {
        writable.writeToNBT(nbt);
        return this;
    }

}
