package ru.bravazo.simplecore.api.util;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class PowerUtils {

    public static int getIndirectPowerFromTileEntity(TileEntity tileEntity) {
        return getIndirectPowerAtPos(tileEntity.func_145831_w(), tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e);
    }

    public static int getIndirectPowerAtPos(World world, int x, int y, int z) {
        return world.func_94577_B(x, y, z);
    }

    public static boolean hasSunPower(TileEntity tileEntity) {
        return hasSunPower(tileEntity.func_145831_w(), tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e);
    }

    public static boolean hasSunPower(World world, int x, int y, int z) {
        // The sky test runs only when all four world checks pass, and it uses the block above
        // (y + 1), not the position itself.
        if (world.field_73011_w.field_76576_e && world.func_72935_r() && !world.func_72896_J() && !world.func_72911_I()) {
            return world.func_72937_j(x, y + 1, z);
        }
        return false;
    }

}
