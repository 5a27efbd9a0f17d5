/*
 * Extends the component base with two per-tick hooks, one for the shared tick and one for the
 * client tick, which every subclass must implement.
 */
package ru.bravazo.simplecore.mod.common.tileentity.component;

import ru.bravazo.simplecore.api.tile.TileEntityCore;

public abstract class TileEntityComponentUpdatable<T extends TileEntityCore> extends TileEntityComponent<T> {
    public TileEntityComponentUpdatable(T tileEntity) {
        super(tileEntity);
    }

    public abstract void processCommonTick();

    public abstract void processClientTick();
}
