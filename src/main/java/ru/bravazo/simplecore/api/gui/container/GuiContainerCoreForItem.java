package ru.bravazo.simplecore.api.gui.container;

import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.api.inventory.container.ContainerCoreForItem;

/**
 * Специфичная расширенная версия {@link GuiContainerCore} по работе с предметом.
 *
 * @param <C> - параметр класса расширенного контейнера иетентаря.
 */
public abstract class GuiContainerCoreForItem<C extends ContainerCoreForItem<?>> extends GuiContainerCore<C> {
    /**
     * Конструктор.
     *
     * @param container - экземпляр класса расширенного контейнера инвентаря.
     * @param width     - ширина окна GUI.
     * @param height    - высота окна GUI.
     */
    public GuiContainerCoreForItem(C container, int width, int height) {
        super(container, width, height);
    }

    /**
     * @return предмет с которым открыт интерфейс окна.
     */
    public ItemStack getInventoryStack() {
        // This reads through the container's inventory on every call, so it returns whatever stack
        // that inventory holds now, not one captured at opening.
        return this.container.getInventoryForItem().getItemStack();
    }
}
