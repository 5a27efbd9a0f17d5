/*
 * Bridges FML's IGuiHandler to GuiManager. Each GUI id is looked up there, and the call goes to
 * that IGui's server-side container or client-side GUI factory.
 */
package ru.bravazo.simplecore.api.gui;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class GuiHandler implements IGuiHandler {
    private final GuiManager guiManager;

    public GuiHandler(GuiManager guiManager) {
        this.guiManager = guiManager;
    }

    public Object getServerGuiElement(int guiId, EntityPlayer player, World world, int posX, int posY, int posZ) {
        // An unknown id makes getGui throw IllegalStateException rather than return null.
        return this.guiManager.getGui(guiId).getContainer(player, world, posX, posY, posZ);
    }

    public Object getClientGuiElement(int guiId, EntityPlayer player, World world, int posX, int posY, int posZ) {
        return this.guiManager.getGui(guiId).getGuiContainer(player, world, posX, posY, posZ);
    }

}
