package ru.bravazo.simplecore.api.util;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PowerUtils {

    public static int getIndirectPowerFromTileEntity(TileEntity tileEntity) {
        return getIndirectPowerAtPos(tileEntity.func_145831_w(), tileEntity.func_174877_v());
    }

    public static int getIndirectPowerAtPos(World world, BlockPos pos) {
        return world.func_175687_A(pos);
    }

    public static boolean hasSunPower(TileEntity tileEntity) {
        return hasSunPower(tileEntity.func_145831_w(), tileEntity.func_174877_v());
    }

    public static boolean hasSunPower(World world, BlockPos pos) {
        // The sky test runs only when all four world checks pass, and it uses the position from
        // pos.func_177984_a, not pos itself.
        if (!world.field_73011_w.func_191066_m() && world.func_72935_r() && !world.func_72896_J() && !world.func_72911_I()) {
            return world.func_175710_j(pos.func_177984_a());
        }
        return false;
    }

}
