package ru.bravazo.simplecore.api.integration.module;

import java.math.BigDecimal;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Интерфейс интеграции экономики.
 */
public interface IEconomy {

    /**
     * Обёртка {@link IEconomy#decrMoney(String, BigDecimal)}.
     *
     * @param player игрок.
     * @param value  сумма.
     * @return прошла или нет операция снятия средств.
     */
    default boolean decrMoney(EntityPlayer player, BigDecimal value) {
        // The player wrappers pass the player's name, so balances are looked up by name, not by
        // UUID.
        return this.decrMoney(player.func_70005_c_(), value);
    }

    /**
     * Обёртка {@link IEconomy#getMoney(String)}.
     *
     * @param player игрок.
     * @return на руках у игрока в данный момент средств.
     */
    default BigDecimal getMoney(EntityPlayer player) {
        return this.getMoney(player.func_70005_c_());
    }

    /**
     * Обёнтка {@link IEconomy#addMoney(String, BigDecimal)}.
     *
     * @param player Игрок.
     * @param value  Сумма пополнения.
     */
    default void addMoney(EntityPlayer player, BigDecimal value) {
        // This wrapper drops the boolean from the String overload; callers that need to know
        // whether the deposit succeeded must call that overload directly.
        this.addMoney(player.func_70005_c_(), value);
    }

    /**
     * Метод снятия у игрока средств.
     *
     * @param name  имя игрока.
     * @param value сняаемая сумма.
     * @return прошла или нет операция снятия средств.
     */
    boolean decrMoney(String name, BigDecimal value);

    /**
     * Метод добавления игроку средств.
     *
     * @param name  имя игрока.
     * @param value сумма пополнения.
     * @return прошла или нет операция пополнения средств.
     */
    boolean addMoney(String name, BigDecimal value);

    /**
     * Метод получения кол-ва средств у игрока на руках на данный момент.
     *
     * @param name имя игрока.
     * @return Сумма средств игрока.
     */
    BigDecimal getMoney(String name);
}
