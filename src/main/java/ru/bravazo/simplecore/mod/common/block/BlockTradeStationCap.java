/*
 * Defines a cap block that has no tile entity of its own and passes activation on to a
 * neighbouring trade station linked to it. findLinkedStation checks the six face-adjacent
 * positions. A neighbour counts as linked only if it holds a TileEntityTradeStation whose render
 * direction, metadata and position, fed through ItemRenderDirection.getPosFromDirection, resolve
 * exactly to the cap's coordinates. When a link is found, func_149727_a calls that station block's
 * own handler, so the station's logic decides the result.
 */
package ru.bravazo.simplecore.mod.common.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.block.BlockCore;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationSettings;
import ru.bravazo.simplecore.mod.util.direction.ItemRenderDirection;

public class BlockTradeStationCap extends BlockCore {

    public BlockTradeStationCap() {
        super(SimpleCore.getInstance(), Material.field_151592_s, "trade_station_cap");
        func_149672_a(field_149778_k);
        func_149715_a(0.9F);
        func_149711_c(0.5F);
    }

    @SideOnly(Side.CLIENT)
    public int func_149701_w() {
        // Constant results: 0 here, false in the two overrides below, regardless of world state.
        return 0;
    }

    public boolean func_149686_d() {
        return false;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149727_a(World world, int posX, int posY, int posZ, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        Optional<ChunkCoordinates> posOptional = findLinkedStation(world, posX, posY, posZ);
        if (posOptional.isPresent()) {
            ChunkCoordinates pos = posOptional.get();
            Block block = world.func_147439_a(pos.field_71574_a, pos.field_71572_b, pos.field_71573_c);
            // The block is read fresh from the world at the linked position and receives the
            // station's coordinates, not the cap's. The player, side and hit values are passed
            // unchanged.
            return block.func_149727_a(world, pos.field_71574_a, pos.field_71572_b, pos.field_71573_c, player, side, hitX, hitY, hitZ);
        }
        // With no linked neighbour, activating the cap does nothing and reports false.
        return false;
    }

    public static Optional<ChunkCoordinates> findLinkedStation(World world, int posX, int posY, int posZ) {
        List<ChunkCoordinates> positions = new ArrayList<>();
        // The candidates are checked in this order: above, below, +X, −X, +Z, −Z. When several
        // stations resolve to this cap, findFirst keeps the earliest one in that order.
        positions.add(new ChunkCoordinates(posX, posY + 1, posZ));
        positions.add(new ChunkCoordinates(posX, posY - 1, posZ));
        positions.add(new ChunkCoordinates(posX + 1, posY, posZ));
        positions.add(new ChunkCoordinates(posX - 1, posY, posZ));
        positions.add(new ChunkCoordinates(posX, posY, posZ + 1));
        positions.add(new ChunkCoordinates(posX, posY, posZ - 1));
        return positions.stream().filter(coordinates -> {
            TileEntityTradeStation tradeStation = getTileEntityAt(world, coordinates);
            if (tradeStation != null) {
                StationSettings settings = tradeStation.getSettings();
                ChunkCoordinates fromDirection = ItemRenderDirection.getPosFromDirection(settings.getRenderDirection(), tradeStation.func_145832_p(), tradeStation.field_145851_c, tradeStation.field_145848_d, tradeStation.field_145849_e);
                // Example: a cap at (5, 70, 5) with a station at (5, 69, 5) is linked only if
                // getPosFromDirection returns exactly (5, 70, 5) for that station. Adjacency alone
                // is not enough.
                return fromDirection.field_71574_a == posX && fromDirection.field_71572_b == posY && fromDirection.field_71573_c == posZ;
            }
            return false;
        }).findFirst();
    }

    /**
     * Returns null both for an empty position and for a tile entity of another type, and the
     * stream filter treats null as not linked.
     */
    private static TileEntityTradeStation getTileEntityAt(World world, ChunkCoordinates coordinates) {
        TileEntity tileEntity = world.func_147438_o(coordinates.field_71574_a, coordinates.field_71572_b, coordinates.field_71573_c);
        if (tileEntity instanceof TileEntityTradeStation)
            return (TileEntityTradeStation) tileEntity;
        return null;
    }
}
