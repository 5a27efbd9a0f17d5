/*
 * Keeps a list of INBTWritable elements that saves and restores itself under one key of a parent
 * compound. Writing turns each non-null element into its own compound and appends it to a list
 * stored under tagName. Reading builds a fresh element through elementClass for each stored
 * compound and lets it read itself. Both directions must use the same tagName.
 */
package ru.bravazo.simplecore.api.nbt;

import java.util.ArrayList;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import ru.bravazo.simplecore.mod.SimpleCore;

public class ArrayListNBTWritable<E extends INBTWritable> extends ArrayList<E> implements INBTWritable {
    private final String tagName;
    /**
     * Used only on read, to create elements through newInstance, so E needs an accessible
     * no-argument constructor.
     */
    private final Class<E> elementClass;

    public ArrayListNBTWritable(String tagName, Class<E> elementClass) {
        this.tagName = tagName;
        this.elementClass = elementClass;
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        // An empty list writes an empty key, so a later readFromNBT clears the list.
        if (isEmpty()) {
            nbt.func_74782_a(tagName, new NBTTagList());
            return;
        }
        NBTTagList tagList = new NBTTagList();
        for (INBTWritable iNBTWritable : this) {
            // Null entries are skipped, so a list [a, null, b] is written as two compounds and
            // reads back as [a, b].
            if (iNBTWritable == null) continue;
            NBTTagCompound elementCompound = new NBTTagCompound();
            iNBTWritable.writeToNBT(elementCompound);
            tagList.func_74742_a(elementCompound);
        }

        nbt.func_74782_a(tagName, tagList);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        // A missing key leaves the current contents untouched; a present key, even one holding an
        // empty list, clears them first.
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
                    SimpleCore.getInstance().getLogger().error("Failed to read element {} from ArrayListNBTWritable!", elementClass.getSimpleName(), e);
                }
            }
        }
    }
}
