/*
 * Draws a model by calling a stored OpenGL display list with its texture set and alpha blending
 * on, and holds that address and texture as plain mutable fields.
 */
package ru.bravazo.simplecore.api.renderer.model;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import static org.lwjgl.opengl.GL11.*;

public class Model implements IModel {

    private int modelAddress;
    private ResourceLocation modelTexture;

    /**
     * Blending is turned on only around the list call and switched off after it, so later drawing
     * does not inherit it. The texture is passed to the client first so the list draws with it.
     */
    public void renderModel() {
        glEnable(GL_BLEND);
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(getModelTexture());
        // The address is used as a display-list id, so it must name a list that was already
        // compiled.
        glCallList(getModelAddress());
        glDisable(GL_BLEND);
    }

    @Override
    public int getModelAddress() {
        return this.modelAddress;
    }

    @Override
    public ResourceLocation getModelTexture() {
        return this.modelTexture;
    }

    @Override
    public void setModelAddress(int address) {
        this.modelAddress = address;
    }

    @Override
    public void setModelTexture(ResourceLocation resourceLocation) {
        this.modelTexture = resourceLocation;
    }
}
