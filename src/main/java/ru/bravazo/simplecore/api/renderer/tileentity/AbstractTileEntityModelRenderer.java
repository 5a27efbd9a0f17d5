package ru.bravazo.simplecore.api.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

import ru.bravazo.simplecore.api.renderer.model.IModelRenderer;
import ru.bravazo.simplecore.api.renderer.model.Model;

/**
 * Tile entity renderer that is also the item renderer of its block, both drawing the Model that
 * ModRegistry loads for it; subclasses draw it.
 */
public abstract class AbstractTileEntityModelRenderer<T extends TileEntity> extends AbstractTileEntityRenderer<T> implements IModelRenderer {

    protected Model model;

    @Override
    public void setModel(Model model) {
        this.model = model;
    }

    @Override
    public Model getModel() {
        return this.model;
    }
}
