/*
 * Contract for objects that name the model they render with.
 */
package ru.bravazo.simplecore.api.renderer;

import javax.annotation.Nonnull;

public abstract interface IRendererModel {

    @Nonnull
    String getModelName();
}
