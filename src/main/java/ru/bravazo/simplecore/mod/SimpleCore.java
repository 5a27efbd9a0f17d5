/*
 * Sets up the mod over three loader events. preInit reads the config, creates the registry and the
 * managers that need the side, then registers network messages, blocks and items. init registers
 * the shared event handlers, then the client-only renderers and security or the server
 * integration. serverStarting adds commands and starts the time and player-data managers. Each
 * step depends on objects the step before it created, so the handlers must stay in this order.
 */
package ru.bravazo.simplecore.mod;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

import java.io.IOException;

import lombok.Getter;

import org.apache.logging.log4j.Logger;

import ru.bravazo.simplecore.api.IMod;
import ru.bravazo.simplecore.api.config.DeliveryManager;
import ru.bravazo.simplecore.api.gui.GuiManager;
import ru.bravazo.simplecore.api.network.NetworkManager;
import ru.bravazo.simplecore.mod.config.SimpleCoreConfig;
import ru.bravazo.simplecore.mod.manager.ExchangeManager;
import ru.bravazo.simplecore.mod.manager.IntegrationManager;
import ru.bravazo.simplecore.mod.manager.PlayerDataManager;
import ru.bravazo.simplecore.mod.manager.RenderManager;
import ru.bravazo.simplecore.mod.manager.SecurityManager;
import ru.bravazo.simplecore.mod.manager.TimeManager;
import ru.bravazo.simplecore.mod.manager.integration.client.ClientIntegration;
import ru.bravazo.simplecore.mod.manager.integration.luxinfine.LuxinfineServerIntegration;

/**
 * The mod class. Creates the managers of its side, registers the content on both sides and starts
 * the server-side threads when the server starts.
 */
@Mod(modid = SimpleCore.MOD_ID, name = SimpleCore.NAME)
public class SimpleCore implements IMod {

    public static final String MOD_ID = "simplecore";
    public static final String NAME = "SimpleCore";

    /**
     * The loader fills this field with the mod instance when the mod loads.
     */
    @Getter
    @Mod.Instance(MOD_ID)
    private static SimpleCore instance;

    @Getter private Logger logger;
    @Getter private SimpleCoreConfig config;
    /**
     * These three are built with the object, before any event. The fields below stay null until
     * preInit runs.
     */
    @Getter private final NetworkManager networkManager = new NetworkManager();
    @Getter private final GuiManager guiManager = new GuiManager();
    @Getter private final IntegrationManager integrationManager = new IntegrationManager();
    @Getter private SimpleCoreRegistry registry;
    @Getter private ExchangeManager exchangeManager;
    @Getter private PlayerDataManager playerDataManager;
    @Getter private TimeManager timeManager;
    @Getter private RenderManager renderManager;
    @Getter private SecurityManager securityManager;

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
        // The side is read once here and passed to the managers and to block and item
        // registration, so each can skip client-only work on a server.
        boolean clientSide = FMLCommonHandler.instance().getSide().isClient();
        logger = event.getModLog();
        config = new SimpleCoreConfig();
        // A read failure throws IOException out of preInit and stops the mod before anything is
        // registered.
        config.readFromDisk();

        registry = new SimpleCoreRegistry(this);
        exchangeManager = new ExchangeManager(this);
        playerDataManager = new PlayerDataManager(this, clientSide);
        timeManager = new TimeManager(this, clientSide);

        registry.registerNetworkMessages();
        registry.registerBlocks(clientSide);
        registry.registerItems(clientSide);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // These four handlers are registered on both sides. The first three were created in
        // preInit.
        registry.registerEventHandler(exchangeManager);
        registry.registerEventHandler(playerDataManager);
        registry.registerEventHandler(timeManager);
        registry.registerEventHandler(DeliveryManager.getInstance());

        if (FMLCommonHandler.instance().getSide().isClient()) {
            integrationManager.register(ClientIntegration.class);
            // The result of registerEventHandler is kept as the field. On a server this field and
            // securityManager stay null.
            renderManager = registry.registerEventHandler(new RenderManager(this));
            securityManager = registry.registerEventHandler(new SecurityManager(this));
        } else {
            integrationManager.register(LuxinfineServerIntegration.class);
        }
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        registry.registerCommands(event);
        // The threads start only once a server starts, after its commands are in place.
        timeManager.start();
        playerDataManager.start();
    }
}
