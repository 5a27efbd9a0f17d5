/*
 * Pairs a common-side tick hook with a client-side tick hook.
 */
package ru.bravazo.simplecore.api.tile;

public interface ISideTickable {

    void processCommonTick();

    void processClientTick();
}
