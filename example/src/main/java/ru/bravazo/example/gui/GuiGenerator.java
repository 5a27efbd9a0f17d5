/*
 * Draws the generator's 176 by 166 screen from textures/gui/generator.png in the example's assets.
 * On top of the base class's foreground, it writes whether the tile entity is powered.
 */
package ru.bravazo.example.gui;

import net.minecraft.util.ResourceLocation;

import ru.bravazo.example.ExampleMod;
import ru.bravazo.example.tile.TileEntityGenerator;
import ru.bravazo.simplecore.api.gui.container.GuiContainerCoreForTileEntity;

public class GuiGenerator extends GuiContainerCoreForTileEntity<ContainerGenerator, TileEntityGenerator> {

    public GuiGenerator(ContainerGenerator container) {
        super(container, 176, 166);
    }

    @Override
    protected ResourceLocation createTextureLocation() {
        return new ResourceLocation(ExampleMod.MOD_ID, "textures/gui/generator.png");
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);
        // The flag read here is the client's copy, which readDescriptionPacket sets; the test sees
        // "Powered" or "Unpowered" below the "Generator" title.
        field_146289_q.func_78276_b(getTileEntity().getPowerComponent().isPowered() ? "Powered" : "Unpowered", 8, 72, 4210752);
    }
}
