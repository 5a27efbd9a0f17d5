// Stand-in of Bukkit's org.bukkit.plugin.PluginManager: registers listeners per event class and calls them synchronously.
package org.bukkit.plugin;

import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PluginManager {
    public <T extends Event> void registerListener(Class<T> type, Consumer<? super T> listener) {
        HandlerList handlers;
        try {
            handlers = (HandlerList) type.getMethod("getHandlerList").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " has no static getHandlerList()", e);
        }
        handlers.register(event -> {
            if (type.isInstance(event)) listener.accept(type.cast(event));
        });
    }

    public void callEvent(Event event) {
        for (Consumer<Event> listener : event.getHandlers().getRegisteredListeners()) listener.accept(event);
    }
}
