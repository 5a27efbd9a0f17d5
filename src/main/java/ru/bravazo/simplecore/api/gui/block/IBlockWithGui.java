/*
 * Narrows IGui for block GUIs: the container must be a Minecraft Container. Implementers can also
 * look up a TileEntity of type T at the given coordinates, which may be null.
 */
package ru.bravazo.simplecore.api.gui.block;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.gui.IGui;

public interface IBlockWithGui<T extends TileEntity, C extends Container, G> extends IGui<C, G> {
    @Nullable
    T getTileEntityAt(World world, int posX, int posY, int posZ);

    @Nullable
    C getContainer(EntityPlayer player, World world, int posX, int posY, int posZ);

    @Nullable
    G getGuiContainer(EntityPlayer player, World world, int posX, int posY, int posZ);
}
