/*
 * Names a renderer class and can build instances of it reflectively.
 */
package ru.bravazo.simplecore.api.renderer;

import javax.annotation.Nonnull;

public interface IRenderer<R> {

    @Nonnull
    Class<R> getSpecialRendererClass();

    /**
     * Each call builds a new instance through the public no-arg constructor. Reflection failures
     * are rethrown as an unchecked RuntimeException that wraps them.
     */
    default R createSpecialRenderer() {
        try {
            return getSpecialRendererClass().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
