package ru.bravazo.simplecore.api.inventory.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.api.gui.item.IItemWithGui;
import ru.bravazo.simplecore.api.inventory.InventoryCoreForItem;
import ru.bravazo.simplecore.mod.common.inventory.slot.SlotBlockedPickupAndPut;
import ru.bravazo.simplecore.mod.common.item.ItemWithInventory;

/**
 * Контейнер для работы с предметом у игрока, который сам содержит Inventory
 *
 * @see ItemWithInventory
 * @see InventoryCoreForItem
 */
public abstract class ContainerCoreForItem<I extends InventoryCoreForItem> extends ContainerCore {

    protected final I inventory;
    /**
     * Hotbar slot holding the item this container belongs to; null if none was found.
     */
    protected SlotBlockedPickupAndPut slotBlocked;

    /**
     * Конструктор контейнера
     *
     * @param inventory        инвентарь предмета {@link #getInventoryForItem()}
     * @param playerSlotsPosX  позиция по X для слотов инвентаря игрока
     * @param playerSlotsPosY  позиция по Y для слотов инвентаря игрока
     */
    public ContainerCoreForItem(I inventory, int playerSlotsPosX, int playerSlotsPosY) {
        // Item slots are added first, then 27 main slots, then 9 hotbar slots, so the last 36 are
        // the player's as ContainerCore's transfer expects.
        super();
        this.inventory = inventory;
        bindInventorySlots(this.inventory);
        bindPlayerSlots(inventory.getInventoryPlayer(), playerSlotsPosX, playerSlotsPosY);
    }

    public I getInventoryForItem() {
        return inventory;
    }

    /**
     * Создание и привязка к контейнеры слотов
     *
     * @see Slot
     * @see SlotInventoryCoreForItem
     */
    protected abstract void bindInventorySlots(I inventory);

    /**
     * Создание и привязка к контейнеры слотов инвентаря игрока + слоты хотбара
     * Слоты с занятым предметом, котрый привязан к данному инвентарю ЗАБЛОКИРОВАНЫ
     *
     * @param posX             Начальная координата X
     * @param posY             Начальная координата Y
     * @see SlotBlockedPickupAndPut
     */
    protected void bindPlayerSlots(InventoryPlayer inventoryPlayer, int posX, int posY) {
        // Rows use player inventory indices 9..35 at 18 px spacing; the hotbar uses indices 0..8,
        // placed 58 px below the first row.
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                super.func_75146_a(new Slot(inventoryPlayer, j + i * 9 + 9, posX + j * 18, posY + i * 18));
            }
        }

        for (int i = 0; i < 9; ++i) {
            if (isItemInventorySlot(inventoryPlayer, i)) {
                // If several hotbar slots match, slotBlocked keeps the last one.
                slotBlocked = new SlotBlockedPickupAndPut(inventoryPlayer, i, posX + i * 18, posY + 58);
                super.func_75146_a(this.slotBlocked);
            } else {
                super.func_75146_a(new Slot(inventoryPlayer, i, posX + i * 18, posY + 58));
            }
        }
    }

    /**
     * Проверка на то что в слоте лежит предмет реально привязанный к данному контейнеру
     *
     * @return ИСТИНА если слот заблокирован
     */
    private boolean isItemInventorySlot(InventoryPlayer inventoryPlayer, int slotIndex) {
        ItemStack stackInSlot = inventoryPlayer.func_70301_a(slotIndex);
        if (stackInSlot == null || !(stackInSlot.func_77973_b() instanceof ItemWithInventory)) {
            return false;
        } else {
            // When field_72995_K is true, the slot at field_70461_c also counts as blocked, even
            // without an isSameItems match.
            if (inventoryPlayer.field_70458_d.field_70170_p.field_72995_K) {
                return slotIndex == inventoryPlayer.field_70461_c || IItemWithGui.isSameItems(stackInSlot, this.inventory.getItemStack());
            } else {
                return IItemWithGui.isSameItems(stackInSlot, this.inventory.getItemStack());
            }
        }
    }

    @Override
    public ItemStack func_75144_a(int id, int mouseButton, int action, EntityPlayer player) {
        // With no blocked slot the item was not found on the hotbar, so func_71053_j is called and
        // the click is refused.
        if (this.slotBlocked == null) {
            player.func_71053_j();
            return null;
        } else if ((action == 0 || action == 1) && this.slotBlocked.field_75222_d == id) {
            return null;
        } else {
            // mouseButton is compared with the blocked slot's inventory index, so for action 2 it
            // is treated as a hotbar number.
            if (action == 2 && id >= 0 && (id == this.slotBlocked.field_75222_d || this.slotBlocked.getSlotIndex() == mouseButton)) {
                return null;
            }
            return super.func_75144_a(id, mouseButton, action, player);
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return this.inventory.func_70300_a(player);
    }
}
