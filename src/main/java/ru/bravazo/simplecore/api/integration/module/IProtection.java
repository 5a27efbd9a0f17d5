package ru.bravazo.simplecore.api.integration.module;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Интерфейс интеграции защиты территории.
 */
public interface IProtection {

    /**
     * Функция проверки на разрешение игроку сломать блок в данной позиции.
     *
     * @param player игрок, ломающий блок.
     * @param x      позиция блока.
     * @return имеет ли право игрок сломать блок в данной позиции.
     */
    boolean canBreakBlock(EntityPlayer player, int x, int y, int z);
}
