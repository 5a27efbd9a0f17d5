/*
 * Supplies a tint color for an item stack at a given tint index.
 */
package ru.bravazo.simplecore.api.renderer.color;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

public interface IHasItemColorRenderer extends IColorRenderer {

    int colorMultiplier(@Nonnull ItemStack stack, int tintIndex);

}
