/*
 * Marks a type as owning a tile entity renderer of type TR.
 */
package ru.bravazo.simplecore.api.renderer.tileentity;

import ru.bravazo.simplecore.api.renderer.IRenderer;

public interface IHasTileRenderer<TR extends AbstractTileEntityRenderer<?>> extends IRenderer<TR> {

}
