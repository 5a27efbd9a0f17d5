/*
 * Looks up the tile entity at a position, given either as coordinates or by a
 * MovingObjectPosition, and returns it cast to a requested class, with Optional wrappers around
 * the nullable variants. The World overloads first require world.func_72899_e to be true for the
 * position, while the IBlockAccess overload goes straight to castOrNull. Every lookup ends in
 * castOrNull, which also rejects a tile for which func_145837_r is true. A separate pair of
 * methods tests whether an entity is close enough to a position or a tile entity.
 */
package ru.bravazo.simplecore.api.util;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class TileEntityUtils {

    public static <T extends TileEntity> Optional<T> getTileEntityOptional(World world, MovingObjectPosition mop,
            Class<T> tileClass) {
        return Optional.ofNullable(getTileEntity(world, mop, tileClass));
    }

    public static <T extends TileEntity> Optional<T> getTileEntityOptional(World world, int posX, int posY, int posZ,
            Class<T> tileClass) {
        return Optional.ofNullable(getTileEntity(world, posX, posY, posZ, tileClass));
    }

    public static <T extends TileEntity> Optional<T> getTileEntityOptional(IBlockAccess access, int posX, int posY,
            int posZ, Class<T> tileClass) {
        return Optional.ofNullable(getTileEntity(access, posX, posY, posZ, tileClass));
    }

    @Nullable
    public static <T extends TileEntity> T getTileEntity(World world, MovingObjectPosition mop, Class<T> tileClass) {
        if (!world.func_72899_e(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d)) {
            return null;
        }
        return castOrNull(world, mop.field_72311_b, mop.field_72312_c, mop.field_72309_d, tileClass);
    }

    @Nullable
    public static <T extends TileEntity> T getTileEntity(World world, int posX, int posY, int posZ, Class<T> tileClass) {
        if (!world.func_72899_e(posX, posY, posZ)) {
            return null;
        }
        return castOrNull(world, posX, posY, posZ, tileClass);
    }

    @Nullable
    public static <T extends TileEntity> T getTileEntity(IBlockAccess access, int posX, int posY, int posZ,
            Class<T> tileClass) {
        // Unlike the World overloads, no func_72899_e check comes before the lookup.
        return castOrNull(access, posX, posY, posZ, tileClass);
    }

    @Nullable
    private static <T extends TileEntity> T castOrNull(IBlockAccess access, int posX, int posY, int posZ,
            Class<T> tileClass) {
        TileEntity tileEntity = access.func_147438_o(posX, posY, posZ);
        // A null tile fails isInstance, so an empty position yields null. A tile of the right
        // class also yields null when its func_145837_r reports true.
        return tileClass.isInstance(tileEntity) && !tileEntity.func_145837_r() ? tileClass.cast(
                tileEntity) : null;
    }

    public static boolean isInUseRange(Entity entity, TileEntity tileEntity) {
        // Uses the tile entity's field_145851_c, field_145848_d and field_145849_e as the
        // position.
        return isInUseRange(entity, tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e);
    }

    /**
     * The comparison is strict, so a squared distance of exactly 64 counts as out of range.
     */
    public static boolean isInUseRange(Entity entity, int posX, int posY, int posZ) {
        // squared distance to the block centre, i.e. within 8 blocks
        return entity.func_70092_e((double) posX + 0.5, (double) posY + 0.5, (double) posZ + 0.5) < 64.0;
    }

}
