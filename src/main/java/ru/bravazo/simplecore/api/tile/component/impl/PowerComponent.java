/*
 * Tickable component that keeps a powered flag which switches itself off after a tick countdown.
 * Each change goes through setPowered, which also notifies the owning tile entity.
 */
package ru.bravazo.simplecore.api.tile.component.impl;

import ru.bravazo.simplecore.api.tile.TileEntityCore;
import ru.bravazo.simplecore.api.tile.component.ComponentTickable;
import ru.bravazo.simplecore.api.util.BlockUtils;

public class PowerComponent<T extends TileEntityCore> extends ComponentTickable<T> {

    private boolean powered = false;
    private int poweredTicks;

    public boolean isPowered() {
        return powered;
    }

    public PowerComponent(T tileEntity) {
        super(tileEntity);
    }

    @Override
    public void processCommonTick() {
        // The counter is checked before it is decremented, so with 30 ticks the flag stays on for
        // 30 calls and clears on the 31st.
        if (powered && poweredTicks-- <= 0) {
            setPowered(false);
        }
    }

    @Override
    public void processClientTick() {

    }

    public void setPowered(boolean powered) {
        // Powering on starts a 30-tick countdown, and powering off sets the countdown to 0.
        setPowered(powered, powered ? 30 : 0);
    }

    public void setPowered(boolean powered, int ticks) {
        this.powered = powered;
        this.poweredTicks = ticks;
        // The notification is sent on every call, even when the state is unchanged.
        BlockUtils.notifyTileEntityChange(tileEntity);
    }
}
