package ru.bravazo.simplecore.api.gui.container;

import ru.bravazo.simplecore.api.inventory.container.ContainerCoreForTileEntity;
import ru.bravazo.simplecore.api.tile.TileEntityCoreWithInventory;

/**
 * Специфичная расширенная версия {@link GuiContainerCore} для блока.
 *
 * @param <C> - параметр класса расширенного контейнера иетентаря.
 * @param <T> - параметр tile entity блока.
 */
public abstract class GuiContainerCoreForTileEntity<C extends ContainerCoreForTileEntity<T, ?>, T extends TileEntityCoreWithInventory<?>>
        extends GuiContainerCore<C> {
    /**
     * Конструктор.
     *
     * @param container - экземпляр класса расширенного контейнера инвентаря.
     * @param width     - ширина окна GUI.
     * @param height    - высота окна GUI.
     */
    public GuiContainerCoreForTileEntity(C container, int width, int height) {
        super(container, width, height);
    }

    /**
     * @return tile entity блока к которому привязан интерфейс окна.
     */
    public T getTileEntity() {
        // This is delegated to the container on every call; the T bound makes the tile entity type
        // match the container's.
        return container.getTileEntity();
    }
}
