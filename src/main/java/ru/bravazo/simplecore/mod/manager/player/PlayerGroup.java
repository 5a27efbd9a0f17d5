/*
 * Chooses a player's display group and chat prefix and stores both in NBT. The player constructor
 * walks a fixed, ordered list of permission-based groups and takes the first one the integration
 * manager grants. A player holding both group.admin and group.vip therefore ends up as admin. With
 * no match the name stays group.default and the prefix stays null. The no-argument constructor
 * plus readFromNBT restores a saved group without any permission check. Prefixes are built once,
 * in the static initializer, from a shared colored bracket pattern.
 */
package ru.bravazo.simplecore.mod.manager.player;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;

import ru.bravazo.simplecore.api.nbt.INBTSerializable;
import ru.bravazo.simplecore.mod.SimpleCore;

@Getter
@NoArgsConstructor
public class PlayerGroup implements INBTSerializable {
    /**
     * After a match this holds the matched permission string itself, e.g. group.moder, which
     * doubles as the group name.
     */
    private String name = "group.default";
    /**
     * null means the group shows no prefix; hasPrefix and both NBT methods rely on this.
     */
    private String prefix = null;

    public PlayerGroup(EntityPlayer player) {
        for (DefaultGroup defaultGroup : DEFAULT_GROUPS) {
            if (defaultGroup.isPermissionRequired() && SimpleCore.getInstance().getIntegrationManager().hasPermission(player, defaultGroup.permission)) {
                this.name = defaultGroup.permission;
                this.prefix = defaultGroup.prefix;
                // Stops at the first match, so list order decides precedence.
                break;
            }
        }
    }

    public boolean hasPrefix() {
        return prefix != null;
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        nbt.func_74778_a("name", name);
        // The prefix key is written only when a prefix exists, which lets readFromNBT detect its
        // absence and restore null.
        if (hasPrefix()) {
            nbt.func_74778_a("prefix", prefix);
        }
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        name = nbt.func_74779_i("name");
        prefix = nbt.func_74764_b("prefix") ? nbt.func_74779_i("prefix") : null;
    }

    /**
     * Declared above the static block so that this list and PREFIX_PATTERN are assigned before
     * createPrefix runs. PREFIX_PATTERN is not a compile-time constant, so moving the block above
     * it would make createPrefix call replace on null.
     */
    private static final List<DefaultGroup> DEFAULT_GROUPS = new ArrayList<>();
    private static final String PREFIX_PATTERN = EnumChatFormatting.DARK_GRAY + "[<prefix>" + EnumChatFormatting.DARK_GRAY + "]";
    private static final DefaultGroup DEFAULT_GROUP = new DefaultGroup(null, null);

    static {
        // Entries are in precedence order, highest first, and each carries a non-null permission
        // so the constructor can match it.
        DEFAULT_GROUPS.add(new DefaultGroup("group.admin", createPrefix(EnumChatFormatting.DARK_RED + "Admin")));
        DEFAULT_GROUPS.add(new DefaultGroup("group.adminhelper", createPrefix(EnumChatFormatting.RED + "AdminHelper")));
        DEFAULT_GROUPS.add(new DefaultGroup("group.curator", createPrefix(EnumChatFormatting.DARK_GREEN + "Curator")));
        DEFAULT_GROUPS.add(new DefaultGroup("group.headmoder", createPrefix(EnumChatFormatting.BLUE + "HeadModer")));
        DEFAULT_GROUPS.add(new DefaultGroup("group.moder", createPrefix(EnumChatFormatting.BLUE + "Moder")));
        DEFAULT_GROUPS.add(new DefaultGroup("group.lowmoder", createPrefix(EnumChatFormatting.BLUE + "LowModer")));
        DEFAULT_GROUPS.add(new DefaultGroup("group.ultra", createPrefix(EnumChatFormatting.DARK_PURPLE + "Ultra")));
        DEFAULT_GROUPS.add(new DefaultGroup("group.grand", createPrefix(EnumChatFormatting.DARK_GREEN + "Grand")));
        DEFAULT_GROUPS.add(new DefaultGroup("group.premium", createPrefix(EnumChatFormatting.DARK_AQUA + "Premium")));
        DEFAULT_GROUPS.add(new DefaultGroup("group.vip", createPrefix(EnumChatFormatting.GOLD + "VIP")));
    }

    /**
     * Wraps the colored label in dark gray brackets and then resets to white for the text that
     * follows. For example, "Admin" in dark red becomes DARK_GRAY "[" DARK_RED "Admin" DARK_GRAY
     * "]" WHITE.
     */
    private static String createPrefix(String prefix) {
        return PREFIX_PATTERN.replace("<prefix>", prefix) + EnumChatFormatting.WHITE;
    }

    private static class DefaultGroup {

        public DefaultGroup(String permission, String prefix) {
            this.permission = permission;
            this.prefix = prefix;
        }

        @Getter
        private final String permission;

        @Getter
        private final String prefix;

        /**
         * The constructor skips any group whose permission is null.
         */
        public boolean isPermissionRequired() {
            return permission != null;
        }
    }
}
