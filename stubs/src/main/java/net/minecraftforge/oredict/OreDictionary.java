// Host stand-in: Forge 1.7.10 ore dictionary: stacks registered under each ore name (see HOST.md).
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;
    private static final Map<String, List<ItemStack>> ores = new HashMap<>();

    public static void registerOre(String name, Block block) {
        registerOre(name, new ItemStack(Item.func_150898_a(block), 1, WILDCARD_VALUE));
    }

    public static void registerOre(String name, Item item) {
        registerOre(name, new ItemStack(item, 1, WILDCARD_VALUE));
    }

    public static void registerOre(String name, ItemStack stack) {
        // Stores the stack as given and posts nothing; Forge stores a copy and posts an
        // OreRegisterEvent.
        ores.computeIfAbsent(name, k -> new ArrayList<>()).add(stack);
    }

    public static List<ItemStack> getOres(String name) {
        return ores.computeIfAbsent(name, k -> new ArrayList<>());
    }
}
