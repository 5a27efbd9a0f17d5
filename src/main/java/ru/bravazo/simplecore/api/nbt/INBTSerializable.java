/*
 * Extends INBTWritable with toNBT, which writes the object into a new compound and returns that
 * compound.
 */
package ru.bravazo.simplecore.api.nbt;

import net.minecraft.nbt.NBTTagCompound;

public interface INBTSerializable extends INBTWritable {
    default NBTTagCompound toNBT() {
        NBTTagCompound objectNBT = new NBTTagCompound();
        writeToNBT(objectNBT);
        return objectNBT;
    }
}
