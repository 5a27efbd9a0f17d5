package ru.bravazo.simplecore.api.tile.component;

import ru.bravazo.simplecore.api.tile.TileEntityCore;

/**
 * Component with per-tick hooks; subclasses implement both, even as empty bodies.
 */
public abstract class ComponentTickable<T extends TileEntityCore> extends Component<T> {

    public ComponentTickable(T tileEntity) {
        super(tileEntity);
    }

    /**
     * Called every tick
     */
    public abstract void processCommonTick();

    /**
     * Called every tick client side only
     */
    public abstract void processClientTick();

}
