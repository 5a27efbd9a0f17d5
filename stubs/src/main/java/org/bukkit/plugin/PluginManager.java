// Stand-in of Bukkit's org.bukkit.plugin.PluginManager: calls an event's listeners synchronously.
package org.bukkit.plugin;

import java.util.function.Consumer;

import org.bukkit.event.Event;

public class PluginManager {
    public void callEvent(Event event) {
        for (Consumer<Event> listener : event.getHandlers().getRegisteredListeners()) listener.accept(event);
    }
}
