/*
 * Tile entity holding an InventoryExchangeStation together with an owner component, with empty
 * tick hooks. The owner is written into the client description packet. Saved data first calls the
 * base class and then adds the owner to the same compound.
 */
package ru.bravazo.simplecore.mod.common.tileentity;

import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.simplecore.api.tile.TileEntityCoreInventory;
import ru.bravazo.simplecore.mod.common.inventory.InventoryExchangeStation;
import ru.bravazo.simplecore.mod.common.tileentity.component.impl.OwnerComponent;

public class TileEntityExchangeStation extends TileEntityCoreInventory<InventoryExchangeStation> {

    private final OwnerComponent<TileEntityExchangeStation> owner = new OwnerComponent<>(this);
    public OwnerComponent<TileEntityExchangeStation> getOwner() {
        return owner;
    }

    @Override
    protected void processCommonTick() {

    }

    @Override
    protected void processClientTick() {

    }

    @Override
    public InventoryExchangeStation createInventory() {
        return new InventoryExchangeStation(this);
    }

    @Override
    protected void writeDescriptionPacket(NBTTagCompound nbt) {
        owner.writeToNBT(nbt);
    }

    @Override
    protected void readDescriptionPacket(NBTTagCompound nbt) {
        owner.readFromNBT(nbt);
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        // The base class writes first, so the owner fields end up in the same compound alongside
        // its data.
        super.func_145841_b(nbt);
        owner.writeToNBT(nbt);
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        owner.readFromNBT(nbt);
    }
}
