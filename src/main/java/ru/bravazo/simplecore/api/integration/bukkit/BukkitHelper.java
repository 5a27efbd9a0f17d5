package ru.bravazo.simplecore.api.integration.bukkit;

import java.util.Optional;

import net.minecraft.entity.player.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import ru.bravazo.simplecore.api.integration.IntegrationException;
import ru.bravazo.simplecore.api.integration.bukkit.event.IntegrationEvent;

/**
 * Вспомогательный класс для работы с Bukkit API.
 */
public class BukkitHelper {

    /**
     * Проверка обеспечение Bukkit API в runtime.
     *
     * @throws IntegrationException бросает ошибку в случае отсутствия классов Bukkit API.
     */
    public BukkitHelper() {
        try {
            // Class.forName loads the class now, so a missing Bukkit API fails when the helper is
            // built rather than at the first event or lookup.
            Class.forName("org.bukkit.Bukkit");
        } catch (ClassNotFoundException ex) {
            throw new IntegrationException("Bukkit API classes not found in runtime!", ex);
        }
    }

    /**
     * Вызов произвольного интеграционного ивента.
     *
     * @param event вызываемый интеграцией ивент.
     * @param <T> любой тип результата содержащегося в ивенте.
     * @return экземпляр реализации {@link IntegrationEvent} с указанием результата в {@link IntegrationEvent#getResult()}.
     */
    public <T extends IntegrationEvent<?>> T callEvent(T event) {
        // Bukkit runs synchronous listeners before callEvent returns, so the same instance comes
        // back with whatever result a listener set, or null if none did.
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    /**
     * Метод предоставления экземпляра класса расширения Bukkit API.
     *
     * @param player обеспечиваемый игрок.
     * @return экземпляр игрока Bukkit или пустой Optional.
     */
    public Optional<Player> getPlayer(EntityPlayer player) {
        // This looks the player up by UUID and is empty when no matching player is online on the
        // Bukkit side.
        return Optional.ofNullable(Bukkit.getPlayer(player.func_110124_au()));
    }

    /**
     * Метод предоставления экземпляра класса расширения Bukkit API.
     *
     * @param name игрока Bukkit.
     * @return экземпляр игрока Bukkit (см. {@link Player}) или пустой Optional.
     */
    public Optional<Player> getPlayer(String name) {
        // This needs an exact name match; getPlayerExact does not fall back to prefix matching.
        return Optional.ofNullable(Bukkit.getPlayerExact(name));
    }
}
