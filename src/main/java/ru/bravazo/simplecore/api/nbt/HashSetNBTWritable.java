/*
 * Does the same as ArrayListNBTWritable for a HashSet. Writing puts each non-null element into its
 * own compound in a list under tagName. Reading creates fresh instances through elementClass and
 * adds them. Each element is added only after readFromNBT has filled it, so equals and hashCode
 * see the loaded state. Entries that are equal by those methods collapse into one.
 */
package ru.bravazo.simplecore.api.nbt;

import java.util.HashSet;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import ru.bravazo.simplecore.mod.SimpleCore;

/**
 * Set of writables stored under one key. As with ArrayListNBTWritable, an empty set still writes
 * its key, so reading it back clears the set.
 */
public class HashSetNBTWritable<E extends INBTWritable> extends HashSet<E> implements INBTWritable {
    private final String tagName;
    private final Class<E> elementClass;

    public HashSetNBTWritable(String tagName, Class<E> elementClass) {
        this.tagName = tagName;
        this.elementClass = elementClass;
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        NBTTagList tagList = new NBTTagList();
        for (INBTWritable iNBTWritable : this) {
            if (iNBTWritable == null) continue;
            NBTTagCompound elementCompound = new NBTTagCompound();
            iNBTWritable.writeToNBT(elementCompound);
            tagList.func_74742_a(elementCompound);
        }

        nbt.func_74782_a(tagName, tagList);

    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        // Without the key the set keeps its current elements; with it, the set is cleared and then
        // refilled.
        if (nbt.func_74764_b(tagName)) {
            clear();
            NBTTagList tagList = nbt.func_150295_c(tagName, 10);
            for (int i = 0; i < tagList.func_74745_c(); i++) {
                NBTTagCompound elementTag = tagList.func_150305_b(i);
                try {
                    E element = elementClass.newInstance();
                    element.readFromNBT(elementTag);
                    add(element);
                } catch (InstantiationException | IllegalAccessException e) {
                    SimpleCore.getInstance().getLogger().error("Failed to read element {} from HashSetNBTWritable!", elementClass.getSimpleName(), e);
                }
            }
        }
    }


}
