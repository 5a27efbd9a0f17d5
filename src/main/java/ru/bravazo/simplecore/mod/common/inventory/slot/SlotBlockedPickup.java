package ru.bravazo.simplecore.mod.common.inventory.slot;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

/**
 * Слот с блокировкой взятия предметов слота
 *
 */
public class SlotBlockedPickup extends Slot {

    public SlotBlockedPickup(IInventory inventoryIn, int index, int xPosition, int yPosition) {
        super(inventoryIn, index, xPosition, yPosition);
    }

    /**
     * Запрет на взятие предметов из слота
     */
    @Override
    public boolean func_82869_a(@Nonnull EntityPlayer playerIn) {
        // Returning false for every player stops anything from being taken out; SlotExchange
        // replaces this with a status check.
        return false;
    }

}
