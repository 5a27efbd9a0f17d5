/*
 * Renderer contract bound to an AbstractItemRenderer type.
 */
package ru.bravazo.simplecore.api.renderer.item;

import ru.bravazo.simplecore.api.renderer.IRenderer;

public interface IHasItemRenderer<IR extends AbstractItemRenderer> extends IRenderer<IR> {
}
