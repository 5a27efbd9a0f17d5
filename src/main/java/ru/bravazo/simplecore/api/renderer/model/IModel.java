/*
 * Contract for a model held as an integer display-list address plus the texture it draws with.
 */
package ru.bravazo.simplecore.api.renderer.model;

import net.minecraft.util.ResourceLocation;

public interface IModel {

    public int getModelAddress();

    public void setModelAddress(int address);

    public ResourceLocation getModelTexture();

    public void setModelTexture(ResourceLocation resourceLocation);
}
