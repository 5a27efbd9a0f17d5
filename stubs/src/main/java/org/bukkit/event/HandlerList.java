// Stand-in of Bukkit's org.bukkit.event.HandlerList: the per-event-class list of listeners that the plugin manager calls. No Bukkit plugin runs on this host, so it stays empty.
package org.bukkit.event;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class HandlerList {
    public List<Consumer<Event>> getRegisteredListeners() {
        return Collections.emptyList();
    }
}
