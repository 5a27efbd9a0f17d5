/*
 * Holds a trade station's goods: slots 0 to 103 are stock and slot 104 holds the trade stack,
 * whose item and size define one unit of sale. Automated access sees the same ACCESSIBLE_SLOTS
 * array on every side and may insert only into stock slots, and countItemsInStorage turns the
 * stock into a number of whole units.
 */
package ru.bravazo.simplecore.mod.common.inventory;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.api.inventory.InventoryCoreForTileEntity;
import ru.bravazo.simplecore.api.util.ArraysUtils;
import ru.bravazo.simplecore.api.util.ItemStackHelper;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;

public class InventoryTradeStation extends InventoryCoreForTileEntity<TileEntityTradeStation> implements ISidedInventory
{
    private static final int[] ACCESSIBLE_SLOTS = ArraysUtils.createIntArray(104, 0);

    public InventoryTradeStation(TileEntityTradeStation tileEntity)
    {
        super(105, tileEntity);
    }
    
    /**
     * Возвращает кол-во продаваемоего товара, в пределах слотов инвентаря

     * @return кол-во продаваемого товара
     */
    public int countItemsInStorage()
    {
        ItemStack stackTrade = getItemStackTrade();
        if (stackTrade == null)
        {
            return 0;
        }
        
        if (tileEntity.getSettings().isInfinity())
        {
            return 999999;
        }

        int counter = 0;
        // Stops before the last slot, so the trade stack itself is never counted as stock.
        for (int slotIndex = 0; slotIndex < this.func_70302_i_() - 1; slotIndex++)
        {
            ItemStack stackInSlot = this.func_70301_a(slotIndex);
            if (ItemStackHelper.equalsStrict(stackInSlot, stackTrade))
            {
                counter += stackInSlot.field_77994_a;
            }
        }
        // Matching stock is divided by the trade stack size, rounding down: 70 matching items with
        // a 16-item trade stack give 4 units.
        return counter == 0 ? 0 : Math.max(counter / stackTrade.field_77994_a, 0);
    }

    public ItemStack getItemStackTrade()
    {
        return this.func_70301_a(104);
    }
    
    public void setTradeItemStack(ItemStack stack)
    {
        func_70299_a(104, stack);
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        // Slot 104 is refused, so sided insertion, which delegates here, cannot replace the trade
        // stack.
        return index < 104;
    }

    // ISidedInventory

    @Override
    public int[] func_94128_d(int side) {
        return ACCESSIBLE_SLOTS;
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side) {
        return func_94041_b(slot, stack);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side)
    {
        return ArraysUtils.inBounds(slot, ACCESSIBLE_SLOTS);
    }
}
