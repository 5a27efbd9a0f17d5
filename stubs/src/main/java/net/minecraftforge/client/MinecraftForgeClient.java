// Host stand-in: Forge 1.7.10 client registry of item renderers (see HOST.md).
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class MinecraftForgeClient {
    private static final Map<Item, IItemRenderer> itemRenderers = new HashMap<>();

    public static void registerItemRenderer(Item item, IItemRenderer renderer) {
        itemRenderers.put(item, renderer);
    }

    public static IItemRenderer getItemRenderer(Item item) {
        return itemRenderers.get(item);
    }
}
