/*
 * Holds the station's trade item and storage count for display and saving, copied from the station
 * inventory on each shared tick. isEmpty treats a missing stack, or one with a size below 1, as
 * empty. The pair is saved under a stationItemStack compound only when a stack reference exists.
 * Reading a tag without that compound resets the component to null and zero, so saving and
 * reloading a component with no stack brings back the same empty state.
 */
package ru.bravazo.simplecore.mod.common.tileentity.trade;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.simplecore.api.nbt.INBTSerializable;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;
import ru.bravazo.simplecore.mod.common.tileentity.component.TileEntityComponentUpdatable;

/**
 * Trade item and stock count, refreshed from the station inventory in processCommonTick. The stack
 * size and `count` come from different calls: the former is the per-trade amount, the latter is
 * what is in storage.
 */
public class StationItemStack extends TileEntityComponentUpdatable<TileEntityTradeStation> implements INBTSerializable {
    private ItemStack itemStack;
    private int count;

    public ItemStack getItemStack() {
        return itemStack;
    }

    public int getCount() {
        return count;
    }


    public StationItemStack(TileEntityTradeStation tileEntity) {
        super(tileEntity);
    }

    /**
     * Both values are overwritten on every call, so anything loaded from NBT is replaced the next
     * time processCommonTick runs.
     */
    @Override
    public void processCommonTick() {
        itemStack = this.tileEntity.getInventory().getItemStackTrade();
        count = this.tileEntity.getInventory().countItemsInStorage();
    }

    @Override
    public void processClientTick() {

    }

    public boolean isEmpty() {
        // Example: a stack of size 0 counts as empty even though the reference is non-null.
        return itemStack == null || itemStack.field_77994_a < 1;
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        if (itemStack != null) {

            NBTTagCompound stationItemStackNBT = new NBTTagCompound();

            NBTTagCompound itemStackNBT = new NBTTagCompound();
            itemStack.func_77955_b(itemStackNBT);

            stationItemStackNBT.func_74782_a("itemStack", itemStackNBT);
            stationItemStackNBT.func_74768_a("count", count);

            nbt.func_74782_a("stationItemStack", stationItemStackNBT);
        }
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        if (nbt.func_74764_b("stationItemStack")) {
            NBTTagCompound stationItemStackNBT = nbt.func_74775_l("stationItemStack");

            count = stationItemStackNBT.func_74762_e("count");
            itemStack = ItemStack.func_77949_a(stationItemStackNBT.func_74775_l("itemStack"));
        } else {
            itemStack = null;
            count = 0;
        }
    }
}
