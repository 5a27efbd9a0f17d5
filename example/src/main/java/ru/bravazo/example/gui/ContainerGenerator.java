/*
 * Lays out the generator's screen slots by overriding the base's two binding hooks. The single
 * fuel slot of InventoryGenerator sits at 80,35, and the player's inventory starts at 8,84.
 */
package ru.bravazo.example.gui;

import net.minecraft.entity.player.EntityPlayer;

import ru.bravazo.example.inventory.InventoryGenerator;
import ru.bravazo.example.tile.TileEntityGenerator;
import ru.bravazo.simplecore.api.inventory.container.ContainerCoreForTileEntity;
import ru.bravazo.simplecore.api.inventory.slot.SlotCore;

public class ContainerGenerator extends ContainerCoreForTileEntity<TileEntityGenerator, InventoryGenerator> {

    public ContainerGenerator(InventoryGenerator inventory, EntityPlayer player) {
        super(inventory, player);
    }

    @Override
    protected void bindInventory() {
        // Index 0 is the inventory's only slot and becomes the first slot of the container, ahead
        // of the player's slots.
        func_75146_a(new SlotCore<>(inventory, 0, 80, 35));
    }

    @Override
    protected void bindPlayerInventory() {
        bindPlayerInventory(8, 84);
    }
}
