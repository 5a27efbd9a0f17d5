/*
 * Marks a type as owning a model-based tile renderer and model data.
 */
package ru.bravazo.simplecore.api.renderer.tileentity;

import ru.bravazo.simplecore.api.renderer.IRendererModel;

public interface IHasTileRendererModel<TMR extends AbstractTileEntityModelRenderer<?>> extends IHasTileRenderer<TMR>, IRendererModel {

}
