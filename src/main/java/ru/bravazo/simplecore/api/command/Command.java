package ru.bravazo.simplecore.api.command;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;

/**
 * Базовый класс для создания команды любой сложности
 */
public abstract class Command implements ICommand {
    private final String  commandName;
    private final List<String> commandAliases;


    /**
     * Инициализация команды использующая только стандартное название команды
     * @param name название и алиас
     */
    public Command(final String name) {
        // Default aliases come from Collections.emptyList, which is immutable, so nothing can be
        // added to that list.
        this(name, Collections::emptyList);
    }


    /**
     * Инициализация команды с кастомным списком алиасов команды
     *
     * @param name    название команды
     * @param aliases алиасы ввода
     */
    public Command(final String name, final Supplier<List<String>> aliases) {
        this.commandName = name;
        // The supplier is called only once, here. The returned list is stored and handed out as
        // is, so later changes to it show up in func_71514_a.
        this.commandAliases = aliases.get();
    }

    // --------------------------------------------------------------------

    /**
     * Отдаёт информацию о том, как пользоваться командой
     *
     * @param sender отправитель ответа
     * @return стандартное сообщение при неправильно обработанном синтаксисе команды
     */
    public abstract String func_71518_a(ICommandSender sender);


    /**
     * Callback of command execution.
     * Обработка самой команды
     *
     * @param sender отправитель запроса, {@Player, Console, CommandBlock}
     * @param args   параметры запроса
     */
    public abstract void func_71515_b(ICommandSender sender, String[] args);


    /**
     * Проверка на возможность выполнить команду
     *
     * @param sender отправитель запроса.
     * @return возможен ли запрос или нет.
     */
    public abstract boolean func_71519_b(ICommandSender sender);


    /**
     * @param sender   ICommandSender
     * @param tabparts
     * @return список совпадающих результатов или null
     */
    public abstract List func_71516_a(ICommandSender sender, String[] tabparts);




    public boolean func_82358_a(String[] args, int index) {
        // No argument index is flagged.
        return false;
    }




    public int compareTo(@Nullable Object o) {
        // Every command compares equal to any other, including null.
        return 0;
    }




    /*=========================== Методы CORE ==========================================*/

    /**
     * Метод отдачи названия команды
     *
     * @return {@link String}
     */
    @Override
    public String func_71517_b() {
        return this.commandName;
    }


    /**
     * Метод отдачи Алиасов команды
     *
     * @return пустой лист, если их не существует
     */
    @Override
    public List func_71514_a() {
        // Returns the stored list itself, not a copy.
        return this.commandAliases;
    }
}
