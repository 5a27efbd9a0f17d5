// Stand-in of Bukkit's org.bukkit.event.Event: an event names the handler list its listeners are registered in.
package org.bukkit.event;

public abstract class Event {
    public abstract HandlerList getHandlers();
}
