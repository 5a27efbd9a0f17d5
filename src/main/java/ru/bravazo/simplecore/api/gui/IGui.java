/*
 * Contract for a GUI that owns an integer id and builds a server-side container C and a
 * client-side screen G for a block position. openGui passes that id to player.openGui.
 */
package ru.bravazo.simplecore.api.gui;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGui<C, G> {
    int getGuiId();

    void setGuiId(int guiId);

    default void openGui(Object modInstance, EntityPlayer player, World world, int posX, int posY, int posZ) {
        player.openGui(modInstance, this.getGuiId(), world, posX, posY, posZ);
    }

    @Nullable
    C getContainer(EntityPlayer player, World world, int posX, int posY, int posZ);

    @Nullable
    G getGuiContainer(EntityPlayer player, World world, int posX, int posY, int posZ);
}
