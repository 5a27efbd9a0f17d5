package ru.bravazo.simplecore.api.renderer.item;

import ru.bravazo.simplecore.api.renderer.model.IModelRenderer;
import ru.bravazo.simplecore.api.renderer.model.Model;

/**
 * Item renderer holding the Model that ModRegistry loads for it; subclasses draw it.
 */
public abstract class AbstractItemModelRenderer extends AbstractItemRenderer implements IModelRenderer {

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
