/*
 * Abstract base for Forge item renderers; subclasses supply every IItemRenderer method.
 */
package ru.bravazo.simplecore.api.renderer.item;

import net.minecraftforge.client.IItemRenderer;

public abstract class AbstractItemRenderer implements IItemRenderer {


}
