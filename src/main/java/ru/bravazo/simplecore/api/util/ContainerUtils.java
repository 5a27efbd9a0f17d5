package ru.bravazo.simplecore.api.util;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;

/**
 * Утилиты для работы с {@link net.minecraft.inventory.Container}
 */
public class ContainerUtils
{
    /**
     * Получение контейнера из <code>player</code>, не заботясь о правильности приведения
     */
    public static <T extends Container> Optional<T> getContainerOptional(EntityPlayer player, Class<T> containerClass)
    {
        return Optional.ofNullable(castOrNull(player, containerClass));
    }

    /**
     * Попытка привести <code>player.openContainer</code> к <code>containerClass</code>
     */
    @Nullable
    public static <T extends Container> T castOrNull(EntityPlayer player, Class<T> containerClass)
    {
        // isInstance is false for null, so a player with no field_71070_bA value yields null
        // instead of throwing.
        if (containerClass.isInstance(player.field_71070_bA))
        {
            return containerClass.cast(player.field_71070_bA);
        }
        else
        {
            return null;
        }
    }

    /**
     * Отсылает игроку обновлённый контейнер
     * @param players Игроки
     */
    public static void sendInventoryContainer(EntityPlayer ... players)
    {
        // Handles each player separately. An empty array does nothing, and a null element fails
        // the instanceof check further down.
        for (EntityPlayer player : players)
        {
            sendInventoryContainer(player);
        }
    }

    /**
     * Отсылает игроку обновлённый контейнер
     * @param player Игрок
     */
    public static void sendInventoryContainer(EntityPlayer player)
    {
        // Only EntityPlayerMP instances are sent anything. Other players are skipped without
        // error.
        if (player instanceof EntityPlayerMP)
        {
            // Sends field_71069_bz, which is a different field from the field_71070_bA read by
            // castOrNull.
            sendInventoryContainer(player.field_71069_bz, player);
        }
    }

    /**
     * Отсылает игрокам обновлённый контейнер
     * @param container Контейнер
     * @param players Игроки
     */
    public static void sendInventoryContainer(Container container, EntityPlayer ... players)
    {
        // Sends the same container object to every listed player.
        for (EntityPlayer player : players)
        {
            sendInventoryContainer(container, player);
        }
    }

    /**
     * Отсылает игроку обновлённый контейнер
     * @param container Контейнер
     * @param player Игрок
     */
    public static void sendInventoryContainer(Container container, EntityPlayer player)
    {
        if (player instanceof EntityPlayerMP)
        {
            ((EntityPlayerMP) player).func_71120_a(container);
        }
    }
}
