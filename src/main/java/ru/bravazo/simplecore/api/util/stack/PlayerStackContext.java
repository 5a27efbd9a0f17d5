/*
 * Pairs the stack a player holds, as returned by func_70694_bm, with that stack's item typed as
 * the requested class, and keeps the player alongside. from() returns null and optional() returns
 * an empty Optional when ItemStackHelper yields no matching item.
 */
package ru.bravazo.simplecore.api.util.stack;

import java.util.Optional;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.api.util.ItemStackHelper;

public class PlayerStackContext<T> extends StackContext<T> {

    private final EntityPlayer player;

    public EntityPlayer getPlayer() {
        return player;
    }

    protected PlayerStackContext(ItemStack stack, T item, EntityPlayer player) {
        super(stack, item);
        this.player = player;
    }

    public static <T> PlayerStackContext<T> from(Class<T> itemClass, EntityPlayer player) {
        ItemStack stack = player.func_70694_bm();
        T item = ItemStackHelper.getItemInstance(stack, itemClass);

        // The no-match result is null, not an exception, so callers must check for it.
        return item != null ? new PlayerStackContext<>(stack, item, player) : null;
    }

    public static <T> Optional<PlayerStackContext<T>> optional(Class<T> itemClass, EntityPlayer player) {
        ItemStack stack = player.func_70694_bm();
        return ItemStackHelper.getItemInstanceOptional(stack, itemClass).map(item -> new PlayerStackContext<>(stack, item, player));
    }

}
