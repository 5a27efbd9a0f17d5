/*
 * Slot whose type parameter limits it to InventoryCore inventories; it passes its arguments
 * unchanged to Slot.
 */
package ru.bravazo.simplecore.api.inventory.slot;

import javax.annotation.Nonnull;

import net.minecraft.inventory.Slot;

import ru.bravazo.simplecore.api.inventory.InventoryCore;

/**
 * Базовый слот
 *
 * @see InventoryCore
 */
public class SlotCore<I extends InventoryCore>  extends Slot {
	public SlotCore(@Nonnull I inventory, int index, int posX, int posY) {
		super(inventory, index, posX, posY);
	}
}
