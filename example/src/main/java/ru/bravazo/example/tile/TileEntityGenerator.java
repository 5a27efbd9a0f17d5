/*
 * Runs the generator's power logic on every tick. The shared tick first advances the power
 * component; once the component reports unpowered, the tick takes one copper ingot from the slot
 * and powers it again. The client tick only advances the component. The powered flag is the only
 * state in description packets, stored under "powered", and it is what the screen displays.
 */
package ru.bravazo.example.tile;

import lombok.Getter;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.example.ExampleMod;
import ru.bravazo.example.inventory.InventoryGenerator;
import ru.bravazo.simplecore.api.tile.TileEntityCoreWithInventory;
import ru.bravazo.simplecore.api.tile.component.impl.PowerComponent;

/**
 * Burns one copper ingot from its slot whenever it runs out of power; each ingot powers it for the
 * power component's 30 ticks.
 */
public class TileEntityGenerator extends TileEntityCoreWithInventory<InventoryGenerator> {

    @Getter
    private final PowerComponent<TileEntityGenerator> powerComponent = new PowerComponent<>(this);

    @Override
    public InventoryGenerator createInventory() {
        return new InventoryGenerator(this);
    }

    @Override
    protected void processCommonTick() {
        // The component ticks first, so on the tick its power runs out a waiting ingot is burned
        // straight away and the generator shows no gap.
        powerComponent.processCommonTick();
        // With false the ingot is really removed; extractItem returns null on an empty slot, which
        // leaves the generator unpowered.
        if (!powerComponent.isPowered() && inventory.extractItem(new ItemStack(ExampleMod.getInstance().getRegistry().getItemCopperIngot()), false) != null) {
            powerComponent.setPowered(true);
        }
    }

    @Override
    protected void processClientTick() {
        powerComponent.processClientTick();
    }

    @Override
    protected void readDescriptionPacket(NBTTagCompound compound) {
        powerComponent.setPowered(compound.func_74767_n("powered"));
    }

    @Override
    protected void writeDescriptionPacket(NBTTagCompound compound) {
        // The key must match the one readDescriptionPacket uses, or the client's screen would
        // always read unpowered.
        compound.func_74757_a("powered", powerComponent.isPowered());
    }
}
