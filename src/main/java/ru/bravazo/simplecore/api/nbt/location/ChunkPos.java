/*
 * Holds a chunk's X and Z, taken from block coordinates by an arithmetic shift right by 4, which
 * divides by 16 and rounds toward negative infinity. The factories build one from block
 * coordinates, an entity position, a tile entity or a stored compound. The contains methods apply
 * the same shift to test whether a block falls inside this chunk. Lombok generates accessors,
 * equals, hashCode and both constructors. The position is saved in a nested chunkPos compound.
 */
package ru.bravazo.simplecore.api.nbt.location;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;

import ru.bravazo.simplecore.api.nbt.INBTSerializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ChunkPos implements INBTSerializable {
    private int posX;
    private int posZ;

    public static ChunkPos from(NBTTagCompound tag) {
        ChunkPos pos = new ChunkPos();
        pos.readFromNBT(tag);
        return pos;
    }

    /**
     * Null-safe test for the nested chunkPos key, which readFromNBT checks before reading.
     */
    public static boolean contains(NBTTagCompound nbt) {
        return nbt != null && nbt.func_74764_b("chunkPos");
    }

    public static ChunkPos from(int blockX, int blockZ) {
        // Example: blockX 35 gives 35 >> 4 = 2, while blockX -1 gives -1 rather than 0, so
        // negative blocks fall into negative chunks.
        return new ChunkPos(blockX >> 4, blockZ >> 4);
    }

    public static ChunkPos from(Entity entity) {
        return from(MathHelper.func_76128_c(entity.field_70165_t), MathHelper.func_76128_c(entity.field_70161_v));
    }

    public static ChunkPos from(TileEntity tileEntity) {
        return from(tileEntity.field_145851_c, tileEntity.field_145849_e);
    }

    public boolean contains(Entity entity) {
        return contains(MathHelper.func_76128_c(entity.field_70165_t), MathHelper.func_76128_c(entity.field_70161_v));
    }

    public boolean contains(TileEntity tileEntity) {
        return contains(tileEntity.field_145851_c, tileEntity.field_145849_e);
    }

    public boolean contains(BlockPos pos) {
        return contains(pos.getPosX(), pos.getPosZ());
    }

    public boolean contains(int blockX, int blockZ) {
        // Compares chunk indices rather than ranges; for a ChunkPos of (2, 0), blocks 32 to 47 on
        // X match and 48 does not.
        return posX == blockX >> 4 && posZ == blockZ >> 4;
    }

    public BlockPos toBlockPos() {
        return toBlockPos(false);
    }

    public BlockPos toBlockPos(boolean centered) {
        return new BlockPos(this, centered);
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        NBTTagCompound chunkTag = new NBTTagCompound();
        chunkTag.func_74768_a("posX", posX);
        chunkTag.func_74768_a("posZ", posZ);
        nbt.func_74782_a("chunkPos", chunkTag);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        // Without the nested tag the fields keep their values, so from(tag) on a compound that
        // lacks it returns chunk (0, 0).
        if (contains(nbt)) {
            NBTTagCompound chunkTag = nbt.func_74775_l("chunkPos");
            this.posX = chunkTag.func_74762_e("posX");
            this.posZ = chunkTag.func_74762_e("posZ");
        }
    }

}
