/*
 * Ore contract with default world-generation logic driven by a PropertyOre config. canGenerateAt
 * makes the per-chunk decision and generateOre places the veins, both drawing from the Context's
 * shared Random.
 */
package ru.bravazo.simplecore.api.ore;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.gen.feature.WorldGenMinable;

import ru.bravazo.simplecore.api.config.property.PropertyOre;

public interface IOre {

    Block getBlockOre();

    default Block getBlockFiller(){
        return Blocks.field_150348_b;
    }

    PropertyOre getProperties();

    /**
     * Checks run in order: enabled flag, dimension blacklist, dimension whitelist, then the rarity
     * roll, which only consumes randomness if the earlier checks pass.
     */
    default boolean canGenerateAt(OreGenerator.Context ctx){
        if (!getProperties().getConfig().isEnabled()) return false;
        final PropertyOre.DimensionsProperty dimProperties = getProperties().getConfig().getDimensions();
        if (dimProperties.getType() == PropertyOre.DimensionListType.BLACKLIST && dimProperties.getValues()
                .contains(ctx.getWorld().field_73011_w.field_76574_g)) {
            return false;
        }

        if (dimProperties.getType() == PropertyOre.DimensionListType.WHITELIST && !dimProperties.getValues()
                .contains(ctx.getWorld().field_73011_w.field_76574_g)) {
            return false;
        }

        // nextInt(101) yields 0..100. With rarity 30 the roll passes on 70..100, which is 31 of
        // 101 outcomes. Rarity 0 passes only on 100, and rarity 100 always passes.
        return ctx.getRandom().nextInt(101) >= 100 - getProperties().getGenerating().getRarity();
    }

    default void generateOre(OreGenerator.Context ctx){
        // The count is drawn once per chunk.
        for (int i = 0, count = getProperties().getGenerating().getPerChunk().randomize(ctx.getRandom()); i < count; i++) {
            // x and z fall inside the chunk's 16-block span, for example chunkX 2 gives 32..47.
            int x = ((ctx.getChunkX() * 16) + ctx.getRandom().nextInt(16));
            int z = ((ctx.getChunkZ() * 16) + ctx.getRandom().nextInt(16));
            // y lies in [min, max-1], for example min 5 and max 40 give 5..39. max must exceed
            // min, or nextInt throws IllegalArgumentException.
            int y = getProperties().getGenerating().getHeight().getMin() + ctx.getRandom()
                    .nextInt(getProperties().getGenerating().getHeight().getMax() - getProperties().getGenerating().getHeight().getMin());

            (new WorldGenMinable(getBlockOre(), getProperties().getGenerating().getSize().randomize(ctx.getRandom()),
                    getBlockFiller())).func_76484_a(ctx.getWorld(), ctx.getRandom(), x, y, z);
        }
    }

}
