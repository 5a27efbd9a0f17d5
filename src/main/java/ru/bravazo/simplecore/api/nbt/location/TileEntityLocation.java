/*
 * Stores a block position and a dimension id, and looks up the tile entity at that spot in the
 * world loaded for that dimension. Unlike ChunkPos, it writes its four ints straight into the
 * given compound with no nested tag. It therefore shares those keys with anything else stored at
 * the same level.
 */
package ru.bravazo.simplecore.api.nbt.location;

import javax.annotation.Nullable;

import lombok.Data;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

import ru.bravazo.simplecore.api.nbt.INBTWritable;

@Data
public class TileEntityLocation implements INBTWritable {

    private int posX;
    private int posY;
    private int posZ;
    private int dimensionId;

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        nbt.func_74768_a("posX", posX);
        nbt.func_74768_a("posY", posY);
        nbt.func_74768_a("posZ", posZ);
        nbt.func_74768_a("dimensionId", dimensionId);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        // There is no presence check, so every field is overwritten even when its key is missing
        // from the compound.
        posX = nbt.func_74762_e("posX");
        posY = nbt.func_74762_e("posY");
        posZ = nbt.func_74762_e("posZ");
        dimensionId = nbt.func_74762_e("dimensionId");
    }

    @Nullable
    public TileEntity getTileEntity() {
        // Gives null when DimensionManager has no world for dimensionId.
        World world = DimensionManager.getWorld(dimensionId);
        return world != null ? world.func_147438_o(posX, posY, posZ) : null;
    }

    /**
     * Copies all four fields into a new instance that does not depend on this one.
     */
    public TileEntityLocation copy() {
        TileEntityLocation location = new TileEntityLocation();
        location.dimensionId = dimensionId;
        location.posX = posX;
        location.posY = posY;
        location.posZ = posZ;
        return location;
    }

}
