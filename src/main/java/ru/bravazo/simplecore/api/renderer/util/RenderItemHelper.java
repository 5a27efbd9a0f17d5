/*
 * Item renderer variant that never bobs, always spreads items and shows at most two copies of a
 * stack.
 */
package ru.bravazo.simplecore.api.renderer.util;

import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;

public class RenderItemHelper extends RenderItem {

    @Override
    public boolean shouldBob() {
        return false;
    }

    @Override
    public boolean shouldSpreadItems() {
        return true;
    }

    @Override
    public byte getMiniBlockCount(ItemStack stack, byte original) {
        // The original count is ignored: for example, a stack with field_77994_a of 5 gives 2, and
        // one with 1 gives 1.
        return (byte) (stack.field_77994_a > 1 ? 2 : 1);
    }

    @Override
    public byte getMiniItemCount(ItemStack stack, byte original) {
        return (byte) (stack.field_77994_a > 1 ? 2 : 1);
    }
}
