/*
 * Item renderer contract that also holds a swappable Model instance.
 */
package ru.bravazo.simplecore.api.renderer.model;

import net.minecraftforge.client.IItemRenderer;

public interface IModelRenderer extends IItemRenderer {

    public void setModel(Model model);

    public Model getModel();
}
