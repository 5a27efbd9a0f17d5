/*
 * Narrows the special renderer contract to tile entity renderers and, by default, builds one
 * reflectively from the declared class.
 */
package ru.bravazo.simplecore.api.renderer.tileentity;

import javax.annotation.Nonnull;

import ru.bravazo.simplecore.api.renderer.IHasSpecialRenderer;

public interface IHasTileEntitySpecialRenderer extends IHasSpecialRenderer {

    @Nonnull
    Class<? extends AbstractTileEntityRenderer<?>> getRendererClass();

    default AbstractTileEntityRenderer<?> createRenderer() {
        try {
            // Needs an accessible no-argument constructor; reflection failures are rethrown as
            // unchecked exceptions.
            return getRendererClass().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
