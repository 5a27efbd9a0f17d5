// Host stand-in: FML 1.7.10 game registry: blocks with their item blocks, items, tile entities and world generators by name (see HOST.md).
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.IWorldGenerator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

public class GameRegistry {
    /** The mod whose lifecycle runs now; names registered without a mod id get it. */
    public static String activeModId = "minecraft";
    public static final Map<String, Block> blocks = new LinkedHashMap<>();
    public static final Map<String, Item> items = new LinkedHashMap<>();
    public static final Map<String, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<>();
    public static final Map<Class<? extends TileEntity>, String> tileEntityIds = new HashMap<>();
    public static final List<IWorldGenerator> worldGenerators = new ArrayList<>();

    static {
        activeModId = "minecraft";
        Blocks.field_150350_a = registerBlock(new Block(Material.field_151579_a) {}.func_149663_c("air"), ItemBlock.class, "air");
        Blocks.field_150348_b = registerBlock(new Block(Material.field_151576_e) {}.func_149663_c("stone"), ItemBlock.class, "stone");
    }

    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
        blocks.put(activeModId + ":" + name, block);
        try {
            registerItem(itemClass.getConstructor(Block.class).newInstance(block), name, activeModId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the item block of " + name, e);
        }
        return block;
    }

    public static void registerItem(Item item, String name, String modId) {
        items.put(modId + ":" + name, item);
        Item.field_150901_e.func_148756_a(items.size() - 1, modId + ":" + name, item);
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileClass, String id) {
        tileEntities.put(id, tileClass);
        tileEntityIds.put(tileClass, id);
    }

    public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
        // The weight is ignored and generators run in registration order; FML sorts them by
        // weight, lower first.
        worldGenerators.add(generator);
    }

    /** A new chunk: every registered world generator runs for it, with a random of its own. */
    public static void generateWorld(int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider) {
        // The seed comes from the chunk coordinates alone and one random is shared by all
        // generators; FML mixes in the world seed and reseeds before each generator.
        Random random = new Random(((long) chunkX << 32) ^ chunkZ);
        for (IWorldGenerator generator : worldGenerators) generator.generate(random, chunkX, chunkZ, world, chunkGenerator, chunkProvider);
    }
}
