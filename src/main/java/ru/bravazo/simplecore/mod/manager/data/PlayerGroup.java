/*
 * Holds a player's group name and the coloured chat prefix shown for it. The player constructor
 * gets the group name from SimpleCore's integration manager and takes the prefix from a static map
 * shared by all instances. That map is seeded with bracketed prefixes for known groups, and the
 * empty string for "default". An unknown group name gets a prefix built from the raw name, which
 * is then cached. Serialization stores name and prefix in a "group" sub-compound, and reading
 * restores the stored prefix instead of looking it up again.
 */
package ru.bravazo.simplecore.mod.manager.data;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextFormatting;

import ru.bravazo.simplecore.api.nbt.INBTSerializable;
import ru.bravazo.simplecore.mod.SimpleCore;

/**
 * Класс с информацией об группе игрока.
 */
@ToString
@NoArgsConstructor
public class PlayerGroup implements INBTSerializable {
    /**
     * Системное имя группы.
     */
    @Getter
    private String name;
    /**
     * Отображаемый префикс группы.
     */
    @Getter
    private String prefix;
    /**
     * Кэш префиксов групп, заполненный стандартными префиксами.
     */
    private static final Map<String, String> DEFAULT_PREFIXES = new HashMap<>();
    /**
     * Шаблон обёртки префикса.
     */
    private static final String PREFIX_PATTERN = TextFormatting.DARK_GRAY + "[%prefix%" + TextFormatting.DARK_GRAY + "]";

    public PlayerGroup(EntityPlayerMP playerMP) {
        this.name = SimpleCore.getInstance().getIntegrationManager().getGroup(playerMP);
        this.prefix = PlayerGroup.getOrCreate(this.name);
    }

    /**
     * Есть ли у группы префикс
     *
     * @return true если есть
     */
    public boolean hasPrefix() {
        // False for the "default" group, whose seeded prefix is empty.
        return !this.prefix.isEmpty();
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        NBTTagCompound groupTag = new NBTTagCompound();
        groupTag.func_74778_a("name", this.name);
        groupTag.func_74778_a("prefix", this.prefix);
        // Nesting keeps this "name" key apart from the player's own "name" key when both write
        // into the same compound.
        nbt.func_74782_a("group", groupTag);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        NBTTagCompound groupTag = nbt.func_74775_l("group");
        this.name = groupTag.func_74779_i("name");
        this.prefix = groupTag.func_74779_i("prefix");
    }

    static {
        // Static fields initialize in textual order, so the map and PREFIX_PATTERN already exist
        // when this block calls createPrefix.
        PlayerGroup.DEFAULT_PREFIXES.put("admin", PlayerGroup.createPrefix(TextFormatting.DARK_RED + "Admin"));
        PlayerGroup.DEFAULT_PREFIXES.put("adminhelper", PlayerGroup.createPrefix(TextFormatting.RED + "AdminHelper"));
        PlayerGroup.DEFAULT_PREFIXES.put("curator", PlayerGroup.createPrefix(TextFormatting.DARK_GREEN + "Curator"));
        PlayerGroup.DEFAULT_PREFIXES.put("headmoder", PlayerGroup.createPrefix(TextFormatting.BLUE + "HeadModer"));
        PlayerGroup.DEFAULT_PREFIXES.put("moder", PlayerGroup.createPrefix(TextFormatting.BLUE + "Moder"));
        PlayerGroup.DEFAULT_PREFIXES.put("lowmoder", PlayerGroup.createPrefix(TextFormatting.BLUE + "LowModer"));
        PlayerGroup.DEFAULT_PREFIXES.put("ultra", PlayerGroup.createPrefix(TextFormatting.DARK_PURPLE + "Ultra"));
        PlayerGroup.DEFAULT_PREFIXES.put("grand", PlayerGroup.createPrefix(TextFormatting.DARK_GREEN + "Grand"));
        PlayerGroup.DEFAULT_PREFIXES.put("premium", PlayerGroup.createPrefix(TextFormatting.DARK_AQUA + "Premium"));
        PlayerGroup.DEFAULT_PREFIXES.put("vip", PlayerGroup.createPrefix(TextFormatting.GOLD + "VIP"));
        // Left unwrapped, so default players show no brackets at all.
        PlayerGroup.DEFAULT_PREFIXES.put("default", "");
    }

    private static String createPrefix(String prefix) {
        // For "VIP" in gold, this gives dark-gray "[", gold "VIP", dark-gray "]", then a white
        // code, so the text after the prefix is white again.
        return PREFIX_PATTERN.replace("%prefix%", prefix) + TextFormatting.WHITE;
    }

    private static String getOrCreate(String group) {
        // Keys are case-sensitive, so "Admin" misses the seeded "admin" entry and gets a generated
        // dark-gray "[Admin]" that stays cached from then on.
        return DEFAULT_PREFIXES.computeIfAbsent(group, PlayerGroup::createPrefix);
    }
}
