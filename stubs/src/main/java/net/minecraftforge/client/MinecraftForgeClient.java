// Host stand-in: Forge 1.7.10 client registry of item renderers; the host draws no items (see HOST.md).
package net.minecraftforge.client;

import net.minecraft.item.Item;

public class MinecraftForgeClient {
    public static void registerItemRenderer(Item item, IItemRenderer renderer) {
    }
}
