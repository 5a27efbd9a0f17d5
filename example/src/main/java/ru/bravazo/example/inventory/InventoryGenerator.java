/*
 * Backs the generator's tile entity with a one-slot inventory named Generator, whose validity
 * check admits only the copper ingot from the registry.
 */
package ru.bravazo.example.inventory;

import net.minecraft.item.ItemStack;

import ru.bravazo.example.ExampleMod;
import ru.bravazo.example.tile.TileEntityGenerator;
import ru.bravazo.simplecore.api.inventory.InventoryCoreForTileEntity;

/**
 * One fuel slot that takes copper ingots only.
 */
public class InventoryGenerator extends InventoryCoreForTileEntity<TileEntityGenerator> {

    public InventoryGenerator(TileEntityGenerator tileEntity) {
        super(1, tileEntity);
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        // Compares the item only, so stack size, damage and tags do not matter; the registry must
        // already be built when this runs.
        return stack.func_77973_b() == ExampleMod.getInstance().getRegistry().getItemCopperIngot();
    }

    @Override
    public String func_145825_b() {
        return "Generator";
    }
}
