/*
 * Lays out the 104 backpack slots as a 13-column grid of 18-pixel cells starting at (8, 8).
 */
package ru.bravazo.simplecore.mod.common.inventory.container;

import ru.bravazo.simplecore.api.inventory.InventoryCoreForItem;
import ru.bravazo.simplecore.api.inventory.container.ContainerCoreForItem;
import ru.bravazo.simplecore.api.inventory.slot.SlotInventoryCoreForItem;

public class ContainerBackpack extends ContainerCoreForItem<InventoryCoreForItem>
{
    public ContainerBackpack(InventoryCoreForItem inventory)
    {
        super(inventory, 44, 156);
    }

    @Override
    protected void bindInventorySlots(InventoryCoreForItem inventory)
    {
        for (int i = 0; i < 104; ++i)
        {
            // Slot 14 lands in column 1, row 1, at x = 8 + 18 = 26 and y = 8 + 18 = 26.
            func_75146_a(new SlotInventoryCoreForItem(inventory, i, 8 + i % 13 * 18, 8 + i / 13 * 18));
        }
    }
}
