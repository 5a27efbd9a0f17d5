/*
 * Owner screen for a trade station's stock: container slots 0 to 103 mirror the stock slots,
 * followed by the player's 27 main and 9 hotbar slots. The trade stack slot 104 has no container
 * slot here, and shift-click moves stacks between stock and the player's inventory.
 * GuiTradeStationInventory finds the station at the given position and builds the container and
 * screen only when one is there.
 */
package ru.bravazo.simplecore.mod.common.inventory.container;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.gui.block.IBlockWithGui;
import ru.bravazo.simplecore.mod.client.gui.container.trade.GuiContainerTradeStationInventory;
import ru.bravazo.simplecore.mod.common.inventory.InventoryTradeStation;
import ru.bravazo.simplecore.mod.common.inventory.slot.SlotBlockedPickup;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;

public class ContainerTradeStationInventory extends ContainerTradeStation
{
    public ContainerTradeStationInventory(InventoryTradeStation inventory, InventoryPlayer inventoryPlayer)
    {
        super(inventory, inventoryPlayer);
        addSlots();
    }

    private void addSlots()
    {
        int i, j;
        for (i = 0; i < 104; ++i)
        {
            // Stock slot 27 lands in column 1, row 2: x = 6 + 18 = 24, y = 26 + 36 = 62.
            func_75146_a(new Slot(this.inventoryTradeStation, i, 6 + i % 13 * 18, 26 + i / 13 * 18));
        }
        for (i = 0; i < 3; ++i)
        {
            for (j = 0; j < 9; ++j)
            {
                // Player slots 9 to 35 fill three rows under the stock grid; hotbar slots 0 to 8
                // follow at y = 226.
                func_75146_a(new Slot(inventoryPlayer, j + i * 9 + 9, 42 + j * 18, 172 + i * 18));
            }
        }
        for (i = 0; i < 9; ++i)
        {
            func_75146_a(new Slot(inventoryPlayer, i, 42 + i * 18, 226));
        }
    }

    @Override
    public ItemStack func_82846_b(@Nonnull EntityPlayer player, int index)
    {
        Slot slot = (Slot) field_75151_b.get(index);
        ItemStack transferredStack = null;
        // Slots of this type are never shift-clicked out.
        if (slot instanceof SlotBlockedPickup)
        {
            return null;
        }
        if (slot != null && slot.func_75216_d())
        {
            ItemStack slotStack = slot.func_75211_c();
            transferredStack = slotStack.func_77946_l();
            // Stock goes to the player's inventory, tried from its end so the hotbar comes first;
            // player stacks go only into stock slots 0 to 103, never the trade stack.
            if (index < 104)
            {
                if (!func_75135_a(slotStack, 104, field_75151_b.size(), true))
                {
                    return null;
                }
            }
            else if (!func_75135_a(slotStack, 0, 104, false))
            {
                return null;
            }
            // An emptied stack is removed from its slot rather than kept at size 0.
            if (slotStack.field_77994_a == 0)
            {
                slot.func_75215_d(null);
            }
            else
            {
                slot.func_75218_e();
            }
            slot.func_82870_a(player, slotStack);
        }

        return transferredStack;
    }

    public static class GuiTradeStationInventory implements IBlockWithGui<TileEntityTradeStation,
            ContainerTradeStationInventory, GuiContainerTradeStationInventory>
    {
        private int guiId;

        @Override
        public void setGuiId(int guiId) {
            this.guiId = guiId;
        }

        @Override
        public int getGuiId() {
            return guiId;
        }

        @Override
        @Nullable
        public TileEntityTradeStation getTileEntityAt(World world, int posX, int posY, int posZ) {
            // Returns null when the position holds no trade station, which also makes the
            // container and screen factories return null.
            TileEntity tileEntity = world.func_147438_o(posX, posY, posZ);
            return tileEntity instanceof TileEntityTradeStation ? (TileEntityTradeStation)tileEntity : null;
        }

        @Override
        @Nullable
        public ContainerTradeStationInventory getContainer(EntityPlayer player, World world, int posX, int posY, int posZ) {
            TileEntityTradeStation tileEntity = getTileEntityAt(world, posX, posY, posZ);
            return tileEntity != null ? new ContainerTradeStationInventory(tileEntity.getInventory(), player.field_71071_by) : null;
        }

        @Override
        @Nullable
        public GuiContainerTradeStationInventory getGuiContainer(EntityPlayer player, World world, int posX, int posY, int posZ) {
            ContainerTradeStationInventory container = getContainer(player, world, posX, posY, posZ);
            return container != null ? new GuiContainerTradeStationInventory(container) : null;
        }
    }
}
