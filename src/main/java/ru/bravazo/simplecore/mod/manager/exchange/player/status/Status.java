/*
 * States a trade participant can hold; the edit and sync messages send them by constant name.
 */
package ru.bravazo.simplecore.mod.manager.exchange.player.status;

public enum Status {
    IDLE,
    READY,
    GO
}
