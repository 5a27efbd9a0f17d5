/*
 * Mutable pair of int tick rates for data sending, defaulting to 8 for containers and 40 for tile
 * entities; setters accept any value without range checks.
 */
package ru.bravazo.simplecore.mod.config.property;

public class PropertyDataSend {

    private int containerTickRate = 8;
    private int tileEntityTickRate = 40;

    public int getContainerTickRate() {
        return containerTickRate;
    }

    public int getTileEntityTickRate() {
        return tileEntityTickRate;
    }

    public void setContainerTickRate(int containerTickRate) {
        this.containerTickRate = containerTickRate;
    }

    public void setTileEntityTickRate(int tileEntityTickRate) {
        this.tileEntityTickRate = tileEntityTickRate;
    }
}
