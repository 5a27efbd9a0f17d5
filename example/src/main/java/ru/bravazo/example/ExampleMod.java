/*
 * Bootstraps the mod through three Forge lifecycle events. Pre-initialization reads the config
 * file on the server side only and passes the config to the API's DeliveryManager. It then builds
 * the registry, which registers the network message, blocks and item, and hands the copper ore
 * block to an ore registry. Initialization adds the ore-info key binding on the client, and server
 * start registers the command. Other classes reach the config, registry and network manager
 * through the static getInstance() getter, so preInit must have run before any of them is used.
 */
package ru.bravazo.example;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

import java.io.IOException;

import lombok.Getter;

import org.apache.logging.log4j.Logger;

import ru.bravazo.example.block.BlockCopperOre;
import ru.bravazo.example.command.ExampleCommandManager;
import ru.bravazo.example.config.ExampleConfig;
import ru.bravazo.example.keybinding.KeyBindingOreInfo;
import ru.bravazo.simplecore.api.IMod;
import ru.bravazo.simplecore.api.config.DeliveryManager;
import ru.bravazo.simplecore.api.gui.GuiManager;
import ru.bravazo.simplecore.api.keybinding.KeyBindingManager;
import ru.bravazo.simplecore.api.network.NetworkManager;
import ru.bravazo.simplecore.api.ore.OreRegistry;

/**
 * The API's example mod: a copper ore generated in new chunks, a generator block with a screen,
 * a config the server hands to each player, a command and a key binding.
 */
@Mod(modid = ExampleMod.MOD_ID, name = ExampleMod.NAME)
public class ExampleMod implements IMod {

    public static final String MOD_ID = "example";
    public static final String NAME = "Example";

    /**
     * Forge fills this with the loaded mod object; the static getInstance() that Lombok generates
     * for it is how the block, command, inventory, tile entity and key binding reach the config
     * and registry.
     */
    @Getter
    @Mod.Instance(MOD_ID)
    private static ExampleMod instance;

    @Getter private Logger logger;
    /**
     * Built with the mod object, so a client has a config with default values before any server
     * data arrives.
     */
    @Getter private final ExampleConfig config = new ExampleConfig();
    @Getter private final NetworkManager networkManager = new NetworkManager();
    @Getter private final GuiManager guiManager = new GuiManager();
    @Getter private ExampleRegistry registry;
    private OreRegistry<ExampleMod, BlockCopperOre> oreRegistry;
    private ExampleCommandManager commandManager;

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getModId() {
        return MOD_ID;
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) throws IOException {
        boolean clientSide = FMLCommonHandler.instance().getSide().isClient();
        logger = event.getModLog();
        // The server's file rules; a client gets its values when it joins.
        if (!clientSide) config.readFromDisk();
        // Runs on both sides after any file read, so on the server the delivery manager gets the
        // values just loaded from disk.
        DeliveryManager.getInstance().updateConfig(config);

        // The registry must exist before the ore registry below, which takes the copper ore block
        // from it, and before the generator's fuel checks, which read the ingot from it.
        registry = new ExampleRegistry(this);
        registry.registerNetworkMessages();
        registry.registerBlocks(clientSide);
        registry.registerItems(clientSide);

        // The ore registry receives the copper ore block that registerBlocks has just created;
        // before that call the getter would still return null.
        oreRegistry = new OreRegistry<>(this, 0);
        oreRegistry.registerOre(registry.getBlockCopperOre());
        commandManager = new ExampleCommandManager(this);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        if (FMLCommonHandler.instance().getSide().isClient()) {
            // Client only: the key binding manager is registered as an event handler, and the
            // O-key binding is added to what that call returns.
            registry.registerEventHandler(new KeyBindingManager<>(this)).registerBinding(new KeyBindingOreInfo());
        }
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        // commandManager is assigned in preInit, which Forge runs before the server starts.
        commandManager.serverInit(event);
    }
}
