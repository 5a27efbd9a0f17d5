/*
 * Process-wide singleton that holds one config per runtime class. Each time a player logs in, it
 * sends every config not yet marked delivered for that player as a MessageConfigDelivery carrying
 * the class name and the toJsonString text. loadConfig is the receiving end, matching that class
 * name back to a registered config.
 */
package ru.bravazo.simplecore.api.config;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.bravazo.simplecore.api.config.delivery.DeliveryStateSet;
import ru.bravazo.simplecore.api.config.delivery.network.MessageConfigDelivery;
import ru.bravazo.simplecore.mod.SimpleCore;

public class DeliveryManager {

    private static final DeliveryManager instance = new DeliveryManager();
    public static DeliveryManager getInstance() { return instance; }

    private final Logger logger = LogManager.getLogger("DeliveryManager");
    private final Map<Class<? extends Config>, Config> configs = new HashMap<>();
    private final DeliveryStateSet states = new DeliveryStateSet();

    public void updateConfig(Config config) {
        // Keyed by runtime class, so registering a second instance of the same class replaces the
        // first.
        this.configs.put(config.getClass(), config);
    }

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        this.configs.forEach((type, config) -> {
            // Skips a config already delivered to this player and marks it only after sendTo
            // returns.
            if (this.states.get(type).isDelivered(event.player)) return;
            SimpleCore.getInstance().getNetworkManager().sendTo(new MessageConfigDelivery(type.getName(), config.toJsonString()), (EntityPlayerMP) event.player);
            this.states.get(type).markDelivered(event.player);
        });
    }

    /**
     * Client side: loads a delivered config into the registered config of that class.
     */
    public void loadConfig(String configClass, String payload) throws IOException {
        for (Config config : this.configs.values()) {
            // The matching config must be a SimpleGsonConfig; if no class name matches, nothing is
            // loaded.
            if (config.getClass().getName().equals(configClass)) ((SimpleGsonConfig) config).readFromString(payload);
        }
    }

}
