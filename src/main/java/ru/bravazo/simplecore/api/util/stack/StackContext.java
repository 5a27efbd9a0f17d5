/*
 * Wraps an ItemStack together with its item resolved as type T through ItemStackHelper, with
 * Lombok generating getters for both fields. Contexts are built only through the static factories
 * or subclasses, and the factories give null or an empty Optional when the item is not an instance
 * of the class.
 */
package ru.bravazo.simplecore.api.util.stack;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import lombok.Getter;
import lombok.val;

import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.api.util.ItemStackHelper;

@Getter
public class StackContext<T> {

    private final ItemStack stack;
    private final T item;

    protected StackContext(ItemStack stack, T item) {
        this.stack = stack;
        this.item = item;
    }

    public static <T> StackContext<T> from(ItemStack stack, Class<T> itemClass) {
        T item = ItemStackHelper.getItemInstance(stack, itemClass);
        return item != null ? new StackContext<>(stack, item) : null;
    }

    public static <T> List<StackContext<T>> list(List<ItemStack> stacks, Class<T> itemClass) {
        List<StackContext<T>> contexts = new ArrayList<>();

        // Stacks whose item does not resolve to T are skipped, so the result can be shorter than
        // the input and is empty for an empty list.
        for (ItemStack stack : stacks) {
            val ctx = from(stack, itemClass);
            if (ctx != null) {
                contexts.add(ctx);
            }
        }

        return contexts;
    }

    public static <T> Optional<StackContext<T>> optional(ItemStack stack, Class<T> itemClass) {
        return ItemStackHelper.getItemInstanceOptional(stack, itemClass).map(item -> new StackContext<>(stack, item));
    }

}
