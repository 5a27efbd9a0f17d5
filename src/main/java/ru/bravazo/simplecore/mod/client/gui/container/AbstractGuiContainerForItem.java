/*
 * Base for screens whose container wraps an item inventory; it reads the player from that
 * inventory's player inventory once, at construction, and keeps it for subclasses.
 */
package ru.bravazo.simplecore.mod.client.gui.container;

import net.minecraft.entity.player.EntityPlayer;

import ru.bravazo.simplecore.api.inventory.container.ContainerCoreForItem;

public abstract class AbstractGuiContainerForItem<C extends ContainerCoreForItem<?>> extends AbstractGuiContainer<C> {

    //region Fields

    protected final EntityPlayer player;

    //endregion


    //region Getters / Setters

    public EntityPlayer getPlayer() {
        return player;
    }

    //endregion


    //region Constructors

    public AbstractGuiContainerForItem(C container, int width, int height) {
        super(container, width, height);
        // This runs only after super(...) returns, so createTextureLocation and createTitle, which
        // are called there, still see player as null.
        this.player = this.container.getInventoryForItem().getInventoryPlayer().field_70458_d;
    }

    //endregion

}
