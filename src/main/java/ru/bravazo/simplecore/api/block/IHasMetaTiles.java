package ru.bravazo.simplecore.api.block;

/**
 * Blocks report here which metadata values their tiles occupy.
 */
public interface IHasMetaTiles {
    /** @return An array containing any used meta IDs. */
    int[] occupiedMeta();
}
