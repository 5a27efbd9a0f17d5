/*
 * Base for pieces of tile entity logic: each holds a final reference to the tile entity it was
 * built for, which getTileEntity returns.
 */
package ru.bravazo.simplecore.mod.common.tileentity.component;

import ru.bravazo.simplecore.api.tile.TileEntityCore;

public abstract class TileEntityComponent<T extends TileEntityCore> {
    protected final T tileEntity;

    public T getTileEntity() {
        return tileEntity;
    }

    public TileEntityComponent(T tileEntity) {
        this.tileEntity = tileEntity;
    }
}
