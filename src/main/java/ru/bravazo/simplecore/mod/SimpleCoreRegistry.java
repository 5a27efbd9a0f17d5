/*
 * Declares the mod's blocks, items, GUIs, network messages and server command on top of
 * ModRegistry, and keeps the created blocks and items in fields read through generated getters.
 * Every block and item passed through registerBlock or registerItem is also placed on one creative
 * tab whose icon is the backpack item. The register hooks are overrides, so when they run is up to
 * their caller, and each field stays null until its hook has run. The tab icon depends on
 * registerItems having set itemBackpack first.
 */
package ru.bravazo.simplecore.mod;

import cpw.mods.fml.common.event.FMLServerStartingEvent;

import lombok.Getter;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

import ru.bravazo.simplecore.api.ModRegistry;
import ru.bravazo.simplecore.api.config.delivery.network.MessageConfigDelivery;
import ru.bravazo.simplecore.mod.common.block.BlockTradeStation;
import ru.bravazo.simplecore.mod.common.block.BlockTradeStationCap;
import ru.bravazo.simplecore.mod.common.command.CommandExchange;
import ru.bravazo.simplecore.mod.common.inventory.container.ContainerExchange;
import ru.bravazo.simplecore.mod.common.inventory.container.ContainerTradeStationInventory;
import ru.bravazo.simplecore.mod.common.inventory.container.ContainerTradeStationPurchase;
import ru.bravazo.simplecore.mod.common.inventory.container.ContainerTradeStationSettings;
import ru.bravazo.simplecore.mod.common.item.ItemBackpack;
import ru.bravazo.simplecore.mod.common.item.ItemExchangeStorage;
import ru.bravazo.simplecore.mod.common.item.ItemTradeStationInfinity;
import ru.bravazo.simplecore.mod.common.item.ItemTradeStationInfo;
import ru.bravazo.simplecore.mod.manager.network.MessageBackpackLock;
import ru.bravazo.simplecore.mod.manager.network.MessageExchangeChat;
import ru.bravazo.simplecore.mod.manager.network.MessageExchangeChatSync;
import ru.bravazo.simplecore.mod.manager.network.MessageExchangeCreate;
import ru.bravazo.simplecore.mod.manager.network.MessageExchangeEdit;
import ru.bravazo.simplecore.mod.manager.network.MessageExchangeReset;
import ru.bravazo.simplecore.mod.manager.network.MessageExchangeSync;
import ru.bravazo.simplecore.mod.manager.network.MessagePlayerData;
import ru.bravazo.simplecore.mod.manager.network.MessagePlayerDataSet;
import ru.bravazo.simplecore.mod.manager.network.MessageTimeSync;
import ru.bravazo.simplecore.mod.manager.network.MessageToast;
import ru.bravazo.simplecore.mod.manager.network.MessageTradeStationItemEdit;
import ru.bravazo.simplecore.mod.manager.network.MessageTradeStationNotification;
import ru.bravazo.simplecore.mod.manager.network.MessageTradeStationOpenInventory;
import ru.bravazo.simplecore.mod.manager.network.MessageTradeStationPurchase;
import ru.bravazo.simplecore.mod.manager.network.MessageTradeStationSettings;

public class SimpleCoreRegistry extends ModRegistry<SimpleCore> {

    /**
     * The anonymous tab is created together with this object, before any item exists; its icon is
     * read from itemBackpack on each call, so it is null until registerItems has run.
     */
    private final CreativeTabs creativeTab = new CreativeTabs("simplecore") {
        @Override
        public Item func_78016_d() {
            return itemBackpack;
        }
    };

    public CreativeTabs getCreativeTab() {
        return creativeTab;
    }

    @Getter
    private BlockTradeStation blockTradeStation;

    @Getter
    private BlockTradeStationCap blockTradeStationCap;


    @Getter
    private ItemBackpack itemBackpack;

    @Getter
    private ItemExchangeStorage itemExchangeStorage;

    @Getter
    private ItemTradeStationInfo itemTradeStationInfo;

    @Getter
    private ItemTradeStationInfinity itemTradeStationInfinity;

    public SimpleCoreRegistry(SimpleCore modInstance) {
        super(modInstance);
    }

    @Override
    public <B extends Block> B registerBlock(B block, boolean isClientSide) {
        B registered = super.registerBlock(block, isClientSide);
        // Applied to the instance returned by the base registration, so every block registered
        // through this registry lands on the mod tab.
        registered.func_149647_a(creativeTab);

        return registered;
    }

    @Override
    public <I extends Item> I registerItem(I item, boolean isClientSide) {
        I registered = super.registerItem(item, isClientSide);
        // The same applies to items; the calls in registerItems also go through this override and
        // so get the tab.
        registered.func_77637_a(creativeTab);

        return registered;
    }

    @Override
    public void registerBlocks(boolean clientSide) {
        // Block fields hold the returned instances, which are the ones the tab was set on.
        blockTradeStation = registerBlock(new BlockTradeStation(), clientSide);
        blockTradeStationCap = registerBlock(new BlockTradeStationCap(), clientSide);
        // The trade station GUIs are registered alongside the blocks, while the exchange GUI is
        // registered among the items.
        registerGui(new ContainerTradeStationSettings.GuiTradeStationSettings());
        registerGui(new ContainerTradeStationPurchase.GuiTradeStationPurchase());
        registerGui(new ContainerTradeStationInventory.GuiTradeStationInventory());
    }

    @Override
    public void registerItems(boolean clientSide) {
        // The backpack is registered first, and it also serves as the creative tab icon.
        itemBackpack = registerItem(new ItemBackpack(), clientSide);
        itemExchangeStorage = registerItem(new ItemExchangeStorage(), clientSide);
        registerGui(new ContainerExchange.GuiExchange());
        itemTradeStationInfo = registerItem(new ItemTradeStationInfo(), clientSide);
        itemTradeStationInfinity = registerItem(new ItemTradeStationInfinity(), clientSide);
    }

    /**
     * Left empty, so this registry adds no fluids.
     */
    @Override
    public void registerFluids(boolean clientSide) {

    }

    /**
     * Left empty, so no recipes are registered here.
     */
    @Override
    public void registerRecipes(boolean clientSide) {

    }

    @Override
    public void registerNetworkMessages() {
        // Seventeen message classes, one call each through the base registerMessage; the config
        // delivery message comes from the api package rather than the mod's network package.
        registerMessage(MessageBackpackLock.class);
        registerMessage(MessageExchangeChat.class);
        registerMessage(MessageExchangeChatSync.class);
        registerMessage(MessageExchangeCreate.class);
        registerMessage(MessageExchangeEdit.class);
        registerMessage(MessageExchangeReset.class);
        registerMessage(MessageExchangeSync.class);
        registerMessage(MessagePlayerData.class);
        registerMessage(MessagePlayerDataSet.class);
        registerMessage(MessageTradeStationNotification.class);
        registerMessage(MessageTradeStationOpenInventory.class);
        registerMessage(MessageTradeStationPurchase.class);
        registerMessage(MessageTradeStationSettings.class);
        registerMessage(MessageTradeStationItemEdit.class);
        registerMessage(MessageToast.class);
        registerMessage(MessageTimeSync.class);
        registerMessage(MessageConfigDelivery.class);
    }

    @Override
    public void registerCommands(FMLServerStartingEvent event) {
        // The exchange command is added through the server starting event rather than during block
        // or item registration, so it exists only on a starting server.
        event.registerServerCommand(new CommandExchange());
    }

}
