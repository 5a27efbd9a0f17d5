/*
 * Common base for the trade station screens: from the container it resolves the station inventory,
 * that inventory's tile entity, a settings object taken from the tile entity, and the player
 * owning the container's player inventory. The field initializers run after the superclass
 * constructor returns, so they depend on this.container being available at that point. Subclasses
 * read and edit the settings field; the settings screen sends it to the server.
 */
package ru.bravazo.simplecore.mod.client.gui.container.trade;

import net.minecraft.entity.player.EntityPlayer;

import ru.bravazo.simplecore.mod.client.gui.container.AbstractGuiContainer;
import ru.bravazo.simplecore.mod.common.inventory.InventoryTradeStation;
import ru.bravazo.simplecore.mod.common.inventory.container.ContainerTradeStation;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationSettings;

public abstract class GuiContainerTradeStation<C extends ContainerTradeStation> extends AbstractGuiContainer<C> {
    protected final InventoryTradeStation inventory = this.container.getInventoryTradeStation();
    protected final TileEntityTradeStation tileEntity = this.inventory.getTileEntity();
    /**
     * Holds the result of getSettings().copy(); the subclasses change this object rather than
     * calling getSettings() again.
     */
    protected final StationSettings settings = this.tileEntity.getSettings().copy();
    protected final EntityPlayer player;

    public InventoryTradeStation getInventory() {
        return this.inventory;
    }

    public TileEntityTradeStation getTileEntity() {
        return this.tileEntity;
    }

    public StationSettings getSettings() {
        return this.settings;
    }

    public EntityPlayer getPlayer() {
        return this.player;
    }

    public GuiContainerTradeStation(C container, int width, int height) {
        super(container, width, height);
        this.player = container.getInventoryPlayer().field_70458_d;
    }

}
