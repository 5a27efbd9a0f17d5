/*
 * Maps five directions to one-block offsets around a trade station. UP and DOWN are fixed on the Y
 * axis, while LEFT, RIGHT and FORWARD turn with the station's metadata value. toVec3i computes the
 * offset, toVec3d shifts it by half a block on each axis, and toBlockPos adds it to a position.
 */
package ru.bravazo.simplecore.mod.util;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;

import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;

public enum ItemRenderDirection {

    UP, DOWN, LEFT, RIGHT, FORWARD;

    public Vec3i toVec3i(TileEntityTradeStation tradeStation) {
        int offsetX = 0;
        int offsetY = 0;
        int offsetZ = 0;

        int metadata = tradeStation.func_145832_p();

        if (this == UP) {
            offsetY = 1;
        } else if (this == DOWN) {
            offsetY = -1;
        } else if (this == LEFT) {
            // For metadata 3, LEFT yields (-1,0,0). Any value other than 3, 4 or 5 falls to the
            // last branch, giving (0,0,1).
            if (metadata == 3) offsetX--;
            else if (metadata == 4) offsetZ--;
            else if (metadata == 5) offsetX++;
            else offsetZ++;
        } else if (this == RIGHT) {
            // RIGHT is always the negation of LEFT for the same metadata.
            if (metadata == 3) offsetX++;
            else if (metadata == 4) offsetZ++;
            else if (metadata == 5) offsetX--;
            else offsetZ--;
        } else {
            // FORWARD is the only constant reaching this branch.
            if (metadata == 3) offsetZ++;
            else if (metadata == 4) offsetX--;
            else if (metadata == 5) offsetZ--;
            else offsetX++;
        }

        return new Vec3i(offsetX, offsetY, offsetZ);
    }

    public Vec3d toVec3d(TileEntityTradeStation tradeStation) {
        Vec3i vec3i = this.toVec3i(tradeStation);
        // Adds 0.5 per axis, so UP becomes (0.5,1.5,0.5).
        return new Vec3d(vec3i.func_177958_n() + 0.5, vec3i.func_177956_o() + 0.5, vec3i.func_177952_p() + 0.5);
    }

    public BlockPos toBlockPos(TileEntityTradeStation tradeStation) {
        // Offsets the position from func_174877_v by one block in this direction.
        return tradeStation.func_174877_v().func_177971_a(this.toVec3i(tradeStation));
    }
}
