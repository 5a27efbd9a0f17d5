/*
 * Defines the generator block, which creates a TileEntityGenerator wherever it is placed. A
 * right-click opens the block's screen, and breaking the block spills its inventory. The GUI chain
 * runs from tile entity to container to screen: getTileEntityAt looks up the typed tile entity,
 * getContainer wraps that tile entity's inventory for the player, and getGuiContainer wraps the
 * container. Each step returns null when the step before it found nothing. The GUI id is set from
 * outside through setGuiId and read back through getGuiId.
 */
package ru.bravazo.example.block;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import ru.bravazo.example.ExampleMod;
import ru.bravazo.example.gui.ContainerGenerator;
import ru.bravazo.example.gui.GuiGenerator;
import ru.bravazo.example.tile.TileEntityGenerator;
import ru.bravazo.simplecore.api.IMod;
import ru.bravazo.simplecore.api.block.BlockCoreContainer;
import ru.bravazo.simplecore.api.gui.block.IBlockWithGui;
import ru.bravazo.simplecore.api.util.InventoryUtils;
import ru.bravazo.simplecore.api.util.TileEntityUtils;

/**
 * Opens its screen on right-click and drops its fuel when broken.
 */
public class BlockGenerator extends BlockCoreContainer implements IBlockWithGui<TileEntityGenerator, ContainerGenerator, GuiGenerator> {

    private int guiId;

    public BlockGenerator(IMod mod) {
        super(mod, Material.field_151576_e, "generator");
        func_149711_c(2.0F);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityGenerator();
    }

    @Override
    public boolean func_149727_a(World world, int posX, int posY, int posZ, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // The screen is opened only when field_72995_K is false, and the method returns true on
        // both sides so the click counts as handled.
        if (!world.field_72995_K) openGui(ExampleMod.getInstance(), player, world, posX, posY, posZ);
        return true;
    }

    @Override
    public void func_149749_a(World world, int posX, int posY, int posZ, Block block, int meta) {
        // The inventory is dropped before super runs, because the container base removes the tile
        // entity there; in the test, the five ingots drop ahead of the generator itself.
        InventoryUtils.dropItemsFromInventory(world.func_147438_o(posX, posY, posZ));
        super.func_149749_a(world, posX, posY, posZ, block, meta);
    }

    @Override
    public int getGuiId() {
        return guiId;
    }

    @Override
    public void setGuiId(int guiId) {
        this.guiId = guiId;
    }

    @Nullable
    @Override
    public TileEntityGenerator getTileEntityAt(World world, int posX, int posY, int posZ) {
        return TileEntityUtils.getTileEntity(world, posX, posY, posZ, TileEntityGenerator.class);
    }

    @Nullable
    @Override
    public ContainerGenerator getContainer(EntityPlayer player, World world, int posX, int posY, int posZ) {
        TileEntityGenerator tileEntity = getTileEntityAt(world, posX, posY, posZ);
        // Returns null when the coordinates hold no TileEntityGenerator, and getGuiContainer then
        // returns null as well.
        return tileEntity == null ? null : new ContainerGenerator(tileEntity.getInventory(), player);
    }

    @Nullable
    @Override
    public GuiGenerator getGuiContainer(EntityPlayer player, World world, int posX, int posY, int posZ) {
        ContainerGenerator container = getContainer(player, world, posX, posY, posZ);
        return container == null ? null : new GuiGenerator(container);
    }
}
