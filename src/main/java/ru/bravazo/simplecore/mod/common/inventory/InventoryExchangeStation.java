/*
 * Backs an exchange station tile entity with 106 slots and refuses automatic insertion into every
 * slot, whatever the index or stack, so automation cannot place items here.
 */
package ru.bravazo.simplecore.mod.common.inventory;

import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.api.inventory.InventoryCoreForTileEntity;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityExchangeStation;

public class InventoryExchangeStation extends InventoryCoreForTileEntity<TileEntityExchangeStation>
{
    
    public InventoryExchangeStation(TileEntityExchangeStation tileEntity)
    {
        super(106, tileEntity);
    }
    
    
    @Override
    public boolean func_94041_b(int index, ItemStack stack)
    {
        return false; /* возможность автоматической вставки предметов */
    }
}
