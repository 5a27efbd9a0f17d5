/*
 * Lets a type name its renderer class and build a renderer instance.
 */
package ru.bravazo.simplecore.api.renderer;

import javax.annotation.Nonnull;

public interface IHasSpecialRenderer {
    @Nonnull
    Class<?> getRendererClass();

    Object createRenderer();
}
