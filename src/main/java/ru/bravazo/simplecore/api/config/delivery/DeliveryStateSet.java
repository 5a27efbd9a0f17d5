/*
 * Keeps one DeliveryState per Config class and creates it on the first get. Callers never receive
 * null, and later calls for the same class return the same instance.
 */
package ru.bravazo.simplecore.api.config.delivery;

import java.util.HashMap;
import java.util.Map;

import ru.bravazo.simplecore.api.config.Config;

public class DeliveryStateSet {
    private final Map<Class<? extends Config>, DeliveryState> states = new HashMap<>();

    public DeliveryState get(Class<? extends Config> clazz) {
        return this.states.computeIfAbsent(clazz, (key) -> {
            return new DeliveryState();
        });
    }

}
