/*
 * Base for trade station screens: it keeps the station's inventory and the viewer's inventory and
 * adds no slots itself. Each validity check marks the station as already used, and closing clears
 * that mark before resyncing the player's inventory.
 */
package ru.bravazo.simplecore.mod.common.inventory.container;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

import ru.bravazo.simplecore.api.inventory.container.ContainerCore;
import ru.bravazo.simplecore.api.util.ContainerUtils;
import ru.bravazo.simplecore.mod.common.inventory.InventoryTradeStation;

public class ContainerTradeStation extends ContainerCore
{
    protected final InventoryTradeStation inventoryTradeStation;
    protected final InventoryPlayer inventoryPlayer;

    public InventoryTradeStation getInventoryTradeStation() {
        return inventoryTradeStation;
    }

    public InventoryPlayer getInventoryPlayer() {
        return inventoryPlayer;
    }

    public ContainerTradeStation(InventoryTradeStation inventory, InventoryPlayer inventoryPlayer)
    {
        this.inventoryTradeStation = inventory;
        this.inventoryPlayer = inventoryPlayer;
    }

    @Override
    public boolean func_75145_c(@Nonnull EntityPlayer player)
    {
        // The mark is set on every check, not once on open, and the answer itself comes from the
        // station inventory.
        inventoryTradeStation.getTileEntity().setAlreadyUsed(true);
        return inventoryTradeStation.func_70300_a(player);
    }

    @Override
    public void func_75134_a(@Nonnull EntityPlayer player)
    {
        this.inventoryTradeStation.getTileEntity().setAlreadyUsed(false);
        super.func_75134_a(player);

        // Sent after the base close so the client sees the inventory as it stands once closing is
        // finished.
        ContainerUtils.sendInventoryContainer(player);
    }
}
