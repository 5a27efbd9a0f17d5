package ru.bravazo.simplecore.api.integration.module;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Интерфейс интеграции прав игроков.
 */
public interface IPermissions {

    /**
     * Функция проверки прав игрока на право.
     *
     * @param player     нкакой игрок.
     * @param permission проверяемое право.
     * @return в наличии ли оно у него.
     */
    boolean hasPermission(EntityPlayer player, String permission);

    /**
     * Функция проверки прав оффлайн/онлайн игрока на право.
     *
     * @param name       имя игрока.
     * @param permission проверяемое право.
     * @return в наличии ли оно у него.
     */
    boolean hasPermission(String name, String permission);

    /**
     * Получение группы переданного игрока.
     * @param player нкакой игрок.
     * @return группа, в которой находится.
     */
    String getGroup(EntityPlayer player);
}
