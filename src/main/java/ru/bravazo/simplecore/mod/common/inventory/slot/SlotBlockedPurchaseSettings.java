package ru.bravazo.simplecore.mod.common.inventory.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.mod.common.inventory.InventoryTradeStation;

/**
 * Слот для выбора товара в настройках {@link ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation}
 *
 */
public class SlotBlockedPurchaseSettings extends SlotBlockedPickup {

    public SlotBlockedPurchaseSettings(InventoryTradeStation inventoryIn, int index, int xPosition, int yPosition) {
        super(inventoryIn, index, xPosition, yPosition);
    }

    /**
     * Максимальное кол-во предметов берётся из инвентаря слота
     */
    @Override
    public int func_75219_a() {
        // Uses the station inventory's stack limit instead of the slot's default.
        return super.field_75224_c.func_70297_j_();
    }

    /**
     * Обработка клика во вкладке настроек торговой станции
     */
    public ItemStack slotClick(int mode, int mouseButton, EntityPlayer player) {
        // Mode 3 with button 2 empties a filled slot; an empty slot is left as it is.
        if (mode == 3 && mouseButton == 2 && func_75216_d()) {
            func_75215_d(null);
        } else if (mode == 0 && mouseButton == 0 || mouseButton == 1) {
            // Reached for mode 0 with button 0, or for button 1 with any mode, since
            // && binds before ||.
            ItemStack cursorItemStack = player.field_71071_by.func_70445_o();
            // Copied because fillItemStack forces its size to 1; the held stack is never consumed.
            cursorItemStack = cursorItemStack == null ? null : cursorItemStack.func_77946_l();
            ItemStack slotItemStack = func_75211_c();
            fillItemStack(slotItemStack, cursorItemStack, mouseButton);
        }
        return null;
    }

    /**
     * Вычисляет, какой предмет положить в слот, исходя из предмета в слоте и предмета на курсоре
     *
     * @param slotItemStack типа {@link ItemStack} который лежит сейчас на слоте
     * @param cursorItemStack типа {@link ItemStack} который положил игрок
     * @param mouseButton является нажатием ПКМ или ЛКМ
     */
    public void fillItemStack(ItemStack slotItemStack, ItemStack cursorItemStack, int mouseButton) {
        // This changes the argument itself, so callers pass a copy.
        if (cursorItemStack != null) {
            // Значения в слоте может быть только единственным
            cursorItemStack.field_77994_a = 1;
        }

        ItemStack phantomItemStack = null;

        // Если в слоте пока ничего нет, а пользователь выбирает предмет то кладём его копию
        if (slotItemStack == null && cursorItemStack != null) {
            phantomItemStack = cursorItemStack.func_77946_l();
            phantomItemStack.field_77994_a = cursorItemStack.field_77994_a;
        }
        // Если в слоте что-то есть, а в руках пусто, то меняем количество
        else if (slotItemStack != null && cursorItemStack == null) {
            phantomItemStack = slotItemStack.func_77946_l();
            // Empty hand: button 0 takes one away and any other button adds one, e.g. 5 becomes 4
            // or 6.
            phantomItemStack.field_77994_a = slotItemStack.field_77994_a + (mouseButton == 0 ? -1 : 1);
        }
        // Если в слоте и в руках игрока что-то есть, то меняем количество того же предмета или заменяем другим
        else if (slotItemStack != null && cursorItemStack != null) {
            // The same item changes count as above; a different item replaces the slot contents
            // with a single one.
            if (slotItemStack.func_77969_a(cursorItemStack)) {
                phantomItemStack = slotItemStack.func_77946_l();
                phantomItemStack.field_77994_a = slotItemStack.field_77994_a + (mouseButton == 0 ? -1 : 1);
            } else {
                phantomItemStack = cursorItemStack.func_77946_l();
            }
        }

        // Учитываем максимальный размер стека
        if (phantomItemStack != null) {
            // Не позволяем складировать более нужного
            if (phantomItemStack.func_77976_d() < phantomItemStack.field_77994_a) {
                // Capped at the item's own max stack size, e.g. 64 + 1 stays 64.
                phantomItemStack.field_77994_a = phantomItemStack.func_77976_d();
            }

            // Если в стаке 0 или меньше предметов, то не добавляем их вообще
            if (phantomItemStack.field_77994_a < 1) {
                // For example 1 - 1 = 0 clears the slot; with both stacks null the slot is also
                // set to null.
                phantomItemStack = null;
            }
        }

        // Записываем вычисление
        func_75215_d(phantomItemStack);
    }
}
