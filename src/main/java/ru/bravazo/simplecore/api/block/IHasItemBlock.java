/*
 * Lets a block name the ItemBlock subclass to pair with it.
 */
package ru.bravazo.simplecore.api.block;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemBlock;

public interface IHasItemBlock<T extends ItemBlock> {
    @Nonnull Class<T> getItemClass();
}
