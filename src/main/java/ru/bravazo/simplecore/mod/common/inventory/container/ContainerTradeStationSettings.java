/*
 * Builds the settings screen's container for a trade station. It holds a slot for choosing the
 * offered item, then the player's main and hotbar slots, placed 17 pixels lower than on the
 * purchase screen. Clicks on slot 0 go to SlotBlockedPurchaseSettings.slotClick, which writes a
 * one-item copy of the cursor stack into the slot, or changes its count by mouse button, instead
 * of moving items. Shift-clicking moves nothing. GuiTradeStationSettings finds the station at
 * given coordinates and builds this container and its GUI; unlike the purchase screen, building it
 * counts no view.
 */
package ru.bravazo.simplecore.mod.common.inventory.container;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.gui.block.IBlockWithGui;
import ru.bravazo.simplecore.mod.client.gui.container.trade.GuiContainerTradeStationSettings;
import ru.bravazo.simplecore.mod.common.inventory.InventoryTradeStation;
import ru.bravazo.simplecore.mod.common.inventory.slot.SlotBlockedPurchaseSettings;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;

/**
 * Интерфейс настройки торговой станции
 *
 */
public class ContainerTradeStationSettings extends ContainerTradeStation {

	public ContainerTradeStationSettings(InventoryTradeStation inventoryTradeStation, InventoryPlayer inventoryPlayer) {
        super(inventoryTradeStation, inventoryPlayer);
        addSlots();
    }

    /**
     * Создание слотов
     */
    private void addSlots() {
        // Слот для настройки станции
        func_75146_a(new SlotBlockedPurchaseSettings(inventoryTradeStation, 104, 75, 40));

        // Слоты инвентаря игрока
        int i = 0;
        int j = 0;

        // Indices 9 to 35 fill three rows at y 139, 157 and 175; for example i = 1, j = 0 gives
        // index 18 at x 9, y 157.
        for (i = 0; i < 3; ++i) {
            for (j = 0; j < 9; ++j) {
                func_75146_a(new Slot(inventoryPlayer, j + i * 9 + 9, 9 + j * 18, 139 + i * 18));
            }
        }

        // Hotbar indices 0 to 8 sit at y 197, 22 pixels below the last main row.
        for (i = 0; i < 9; ++i) {
            func_75146_a(new Slot(inventoryPlayer, i, 9 + i * 18, 197));
        }
    }

    @Override
    public ItemStack func_75144_a(int slotId, int mouseButton, int mode, EntityPlayer player) {
        // Взаимодействие с нулевым слотом в интерфейсе настройки торговой станции
        if (slotId == 0) {
            // Only reached for slotId 0, which is used directly as the index into the slot list.
            Slot slot = (Slot) this.field_75151_b.get(slotId);
            // If slot 0 is of another type, the click falls through to the inherited handling
            // below.
            if (slot != null && slot instanceof SlotBlockedPurchaseSettings) {
                // The click mode is passed first, then the mouse button; the result is always null,
                // so the cursor stack is left unchanged.
                return ((SlotBlockedPurchaseSettings) slot).slotClick(mode, mouseButton, player); 
            }
        }
        // All other slot ids, including negative ones, get the inherited click handling.
        return super.func_75144_a(slotId, mouseButton, mode, player);
    }

    // Быстрый перенос предметов в этом интерфейсе отключён
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slot) {
		// A null result reports that no stack was moved.
		return null;
	}

    public static class GuiTradeStationSettings implements IBlockWithGui<TileEntityTradeStation, ContainerTradeStationSettings, GuiContainerTradeStationSettings> {
        /**
         * Stays 0 until setGuiId is called.
         */
        private int guiId;

        @Override
        public void setGuiId(int guiId) {
            this.guiId = guiId;
        }

        @Override
        public int getGuiId() {
            return guiId;
        }

        @Nullable
        @Override
        public TileEntityTradeStation getTileEntityAt(World world, int x, int y, int z) {
            TileEntity te = world.func_147438_o(x, y, z);
            // Null when the position holds no block entity or one of another type.
            return te instanceof TileEntityTradeStation ? (TileEntityTradeStation) te : null;
        }

        @Nullable
        @Override
        public ContainerTradeStationSettings getContainer(EntityPlayer player, World world, int x, int y, int z) {
            TileEntityTradeStation tileEntityTradeStation = getTileEntityAt(world, x, y, z);
            if (tileEntityTradeStation != null) {
                // A fresh container per call, built on the station's own inventory.
                return new ContainerTradeStationSettings(tileEntityTradeStation.getInventory(), player.field_71071_by);
            }
            return null;
        }

        @Nullable
        @Override
        public GuiContainerTradeStationSettings getGuiContainer(EntityPlayer player, World world, int x, int y, int z) {
            ContainerTradeStationSettings container = getContainer(player, world, x, y, z);
            // A missing station makes getContainer return null, and then no GUI is built.
            if (container != null) {
                return new GuiContainerTradeStationSettings(container);
            }
            return null;
        }
    }

}
