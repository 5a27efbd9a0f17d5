/*
 * Gives the trade station's purchase slot its own type, so ContainerTradeStationPurchase can
 * single it out with instanceof. All of its behaviour comes from SlotBlockedPickupAndPut.
 */
package ru.bravazo.simplecore.mod.common.inventory.slot;

import net.minecraft.inventory.IInventory;

/**
 * Слот для покупки на {@link ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation}
 *
 */
public class SlotBlockedPurchase extends SlotBlockedPickupAndPut {

    public SlotBlockedPurchase(IInventory inventoryIn, int index, int xPosition, int yPosition) {
        super(inventoryIn, index, xPosition, yPosition);
    }

}
