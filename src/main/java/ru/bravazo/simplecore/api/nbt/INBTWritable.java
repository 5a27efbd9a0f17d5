/*
 * Contract for objects that write their state into a compound and read it back.
 */
package ru.bravazo.simplecore.api.nbt;

import net.minecraft.nbt.NBTTagCompound;

public interface INBTWritable {


    void writeToNBT(NBTTagCompound nbt);


    void readFromNBT(NBTTagCompound nbt);

}
