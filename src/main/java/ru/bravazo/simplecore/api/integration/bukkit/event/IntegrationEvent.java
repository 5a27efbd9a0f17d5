package ru.bravazo.simplecore.api.integration.bukkit.event;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Класс событий интеграции с разными Minecraft Bukkit плагинами.
 * На них подписываются другие плагины для работы с ними.
 */
public class IntegrationEvent<T> extends Event {

    /**
     * Bukkit finds listeners through this static list, which is shared by every subclass that does
     * not declare its own.
     */
    private static final HandlerList handlerList = new HandlerList();
    /**
     * The result stays null until a listener sets it.
     */
    private T result;

    public IntegrationEvent() {
    }

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }

    public static HandlerList getHandlerList() {
        return handlerList;
    }
}
