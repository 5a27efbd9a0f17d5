/*
 * Gives the opponent's exchange slots a type of their own. The constructor only forwards its
 * arguments to SlotBlockedPickupAndPut, so all behaviour is inherited.
 */
package ru.bravazo.simplecore.mod.common.inventory.slot;

import net.minecraft.inventory.IInventory;

/**
 * Слот противника, заполняемый контрагентом
 */
public class SlotExchangeOpponent extends SlotBlockedPickupAndPut {

    public SlotExchangeOpponent(IInventory inventoryIn, int index, int xPosition, int yPosition) {
        super(inventoryIn, index, xPosition, yPosition);
    }

}
