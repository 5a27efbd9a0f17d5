/*
 * Builds the purchase screen's container for a trade station. It holds a locked purchase slot,
 * then the player's 27 main slots and 9 hotbar slots. On the server, it adds one view to the
 * station's stats each time a container is built. The nested GuiTradeStationPurchase finds the
 * trade station block entity at given coordinates, builds a fresh container from that station's
 * inventory and the player's inventory, and wraps it in the purchase GUI. canInteractWithSlot
 * keeps the purchase slot out of reach.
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
import ru.bravazo.simplecore.mod.client.gui.container.trade.GuiContainerTradeStationPurchase;
import ru.bravazo.simplecore.mod.common.inventory.InventoryTradeStation;
import ru.bravazo.simplecore.mod.common.inventory.slot.SlotBlockedPurchase;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationStats;

/**
 * Интерфейс покупки из торговой станции
 *
 */
public class ContainerTradeStationPurchase extends ContainerTradeStation {

    public ContainerTradeStationPurchase(InventoryTradeStation inventoryTradeStation, InventoryPlayer inventoryPlayer) {
        super(inventoryTradeStation, inventoryPlayer);
        addSlots();
        // Runs once per construction, after the slots exist, so every container built through
        // getContainer on a server world adds exactly one view.
        addStats(inventoryTradeStation.getTileEntity());
    }

    /**
     * Учитывает просмотр, если инвентарь торговой станции привязан к блоку в мире на сервере
     */
    private void addStats(TileEntityTradeStation tileEntity) {
        // Если блок не в мире или это клиент, то делать здесь нечего
        if (!tileEntity.func_145830_o() || tileEntity.func_145831_w().field_72995_K) {
            return;
        }

        // Увеличиваем количество просмотров на один
        StationStats stats = tileEntity.getStats();
        // The stats object is changed in place on the block entity, so the new count is shared by
        // every later viewer of the same station.
        stats.setViews(stats.getViews() + 1);
    }

    /**
     * Создание слотов
     */
	private void addSlots() {
        // Слот покупки
        func_75146_a(new SlotBlockedPurchase(inventoryTradeStation, 104, 81, 30));

        // Слоты инвентаря игрока
        int i = 0;
        int j = 0;

        // Main inventory indices start at 9, after the hotbar, in rows of 18 pixels; for example i
        // = 2, j = 8 gives index 35 at x 153, y 158.
        for (i = 0; i < 3; ++i) {
            for (j = 0; j < 9; ++j) {
                func_75146_a(new Slot(inventoryPlayer, j + i * 9 + 9, 9 + j * 18, 122 + i * 18));
            }
        }

        // Hotbar indices 0 to 8 share y 180, which leaves a 4 pixel gap below the last main row at
        // y 158.
        for (i = 0; i < 9; ++i) {
            func_75146_a(new Slot(inventoryPlayer, i, 9 + i * 18, 180));
        }
    }

    @Override
    public boolean canInteractWithSlot(Slot slot, ItemStack itemStack) {
        // Со слотом покупки взаимодействовать нельзя
        return !(slot instanceof SlotBlockedPurchase);
    }

    public static class GuiTradeStationPurchase implements IBlockWithGui<TileEntityTradeStation, ContainerTradeStationPurchase, GuiContainerTradeStationPurchase> {
        /**
         * Stays 0 until setGuiId is called; getGuiId returns whatever was set last.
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
            // Gives null both when no block entity is at the position and when it is of another
            // type, so callers need only a null check.
            return te instanceof TileEntityTradeStation ? (TileEntityTradeStation) te : null;
        }

        @Nullable
        @Override
        public ContainerTradeStationPurchase getContainer(EntityPlayer player, World world, int x, int y, int z) {
            TileEntityTradeStation tileEntityTradeStation = getTileEntityAt(world, x, y, z);
            if (tileEntityTradeStation != null) {
                // A new container on every call; with a server world its constructor raises the
                // view count.
                return new ContainerTradeStationPurchase(tileEntityTradeStation.getInventory(), player.field_71071_by);
            }
            return null;
        }

        @Nullable
        @Override
        public GuiContainerTradeStationPurchase getGuiContainer(EntityPlayer player, World world, int x, int y, int z) {
            // Goes through getContainer, so a missing station gives a null GUI; with a client
            // world, addStats counts nothing.
            ContainerTradeStationPurchase container = getContainer(player, world, x, y, z);
            if (container != null) {
                return new GuiContainerTradeStationPurchase(container);
            }
            return null;
        }

    }
}
