package ru.bravazo.simplecore.mod.common.inventory.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * Слот с блокировкой взятия и помещения предметов
 *
 */
public class SlotBlockedPickupAndPut extends SlotBlockedPickup {

    public SlotBlockedPickupAndPut(IInventory inventoryIn, int index, int xPosition, int yPosition) {
        super(inventoryIn, index, xPosition, yPosition);
    }

    /**
     * Запрет на помещение предметов в слот
     */
    @Override
    public boolean func_75214_a(ItemStack itemStack) {
        return false;
    }

}
