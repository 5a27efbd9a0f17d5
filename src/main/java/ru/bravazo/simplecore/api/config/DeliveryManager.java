package ru.bravazo.simplecore.api.config;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.bravazo.simplecore.api.config.delivery.DeliveryStateSet;

/**
 * Single shared instance. Configs are keyed by their runtime class.
 */
public class DeliveryManager {

    private static final DeliveryManager instance = new DeliveryManager();
    public static DeliveryManager getInstance() { return instance; }

    private final Logger logger = LogManager.getLogger("DeliveryManager");
    private final Map<Class<? extends Config>, Config> configs = new HashMap<>();
    private final DeliveryStateSet states = new DeliveryStateSet();

    public void updateConfig(Config config) {
        // A second config of the same class replaces the first.
        this.configs.put(config.getClass(), config);
    }

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        this.configs.forEach((type, config) -> {
            // Configs already delivered to the player who is logging in are skipped.
            if (this.states.get(type).isDelivered(event.player)) return;
            config.toJsonString();
        });
    }

}
