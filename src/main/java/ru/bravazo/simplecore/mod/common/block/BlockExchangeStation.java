/*
 * Defines a container block registered with the SimpleCore instance under the name
 * exchange_station. Its only custom behavior is to create a TileEntityExchangeStation for the
 * block through func_149915_a.
 */
package ru.bravazo.simplecore.mod.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.block.BlockCoreContainer;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityExchangeStation;

public class BlockExchangeStation extends BlockCoreContainer {

    public BlockExchangeStation() {
        super(SimpleCore.getInstance(), Material.field_151575_d, "exchange_station");
        func_149672_a(Block.field_149777_j);
        func_149715_a(0.9f);
        func_149711_c(0.9f);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        // A new instance is returned on every call, and meta is ignored, so every exchange station
        // gets the same kind of tile entity.
        return new TileEntityExchangeStation();
    }
}
