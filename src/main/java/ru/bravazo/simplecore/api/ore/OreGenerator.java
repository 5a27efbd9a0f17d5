/*
 * IWorldGenerator that runs every ore from one registry against each generated chunk. The generate
 * arguments are bundled into a Context, each ore decides through canGenerateAt and then places
 * veins through generateOre. All ores share that Context's Random, so registry order affects what
 * each ore rolls.
 */
package ru.bravazo.simplecore.api.ore;

import cpw.mods.fml.common.IWorldGenerator;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * The wildcard bound only requires the registry to stream IOre instances.
 */
public class OreGenerator <R extends OreRegistry<?,?>> implements IWorldGenerator {

    private final R registry;


    public OreGenerator(R registry) {
        this.registry = registry;
    }

    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkProvider generator, IChunkProvider provider) {

        // One Context is built per chunk and shared by all ores.
        final Context ctx = new Context(world, random, chunkX, chunkZ, generator,
                provider);

        // The stream is lazy, so each ore's check and generation finish before the next ore is
        // tested, and one ore's vein placement shifts the random values the next ore sees.
        registry.stream().filter(ore -> ore.canGenerateAt(ctx)).forEach(ore -> ore.generateOre(ctx));
    }


    /**
     * Immutable holder for the generate arguments, passed to every IOre call for a chunk.
     */
    public static class Context {

        private final World world;
        private final Random random;
        private final int chunkX;
        private final int chunkZ;
        private final IChunkProvider generator;
        private final IChunkProvider provider;


        public Context(World world, Random random, int chunkX, int chunkZ, IChunkProvider generator,
                       IChunkProvider provider) {
            this.world = world;
            this.random = random;
            this.chunkX = chunkX;
            this.chunkZ = chunkZ;
            this.generator = generator;
            this.provider = provider;
        }


        public World getWorld() {
            return world;
        }

        public Random getRandom() {
            return random;
        }

        public int getChunkX() {
            return chunkX;
        }

        public int getChunkZ() {
            return chunkZ;
        }

        public IChunkProvider getGenerator() {
            return generator;
        }

        public IChunkProvider getProvider() {
            return provider;
        }
    }
}
