// Stand-in of Bukkit's org.bukkit.event.HandlerList: the per-event-class list of listeners that the plugin manager calls.
package org.bukkit.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class HandlerList {
    private final List<Consumer<Event>> listeners = new CopyOnWriteArrayList<>();

    public void register(Consumer<Event> listener) {
        listeners.add(listener);
    }

    public void unregister(Consumer<Event> listener) {
        listeners.remove(listener);
    }

    public List<Consumer<Event>> getRegisteredListeners() {
        return listeners;
    }
}
