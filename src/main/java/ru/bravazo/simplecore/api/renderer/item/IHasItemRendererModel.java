/*
 * Combines an item renderer class with the name of the model it draws.
 */
package ru.bravazo.simplecore.api.renderer.item;

import ru.bravazo.simplecore.api.renderer.IRendererModel;

public interface IHasItemRendererModel<IMR extends AbstractItemModelRenderer> extends IHasItemRenderer<IMR>, IRendererModel {
}
