/*
 * Contract for objects exposing a non-null name used to register them.
 */
package ru.bravazo.simplecore.api.registry;

import javax.annotation.Nonnull;

public abstract interface IHasRegistrationName {

    @Nonnull
    String getRegistrationName();
}
