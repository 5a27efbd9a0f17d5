package ru.bravazo.simplecore.api.tile.component;

import ru.bravazo.simplecore.api.tile.TileEntityCore;

/**
 * Base for behaviour attached to one tile entity, fixed at construction.
 */
public abstract class Component<T extends TileEntityCore> {

    protected final T tileEntity;

    public Component(T tileEntity) {
        this.tileEntity = tileEntity;
    }

    /**
     * @return The tile entity this component is attached to
     */
    public T getTileEntity() {
        return tileEntity;
    }

}
