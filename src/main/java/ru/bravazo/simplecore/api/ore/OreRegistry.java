/*
 * Mod component that holds a list of ores and registers a world generator reading from it.
 * OreGenerator streams this list for every chunk.
 */
package ru.bravazo.simplecore.api.ore;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import ru.bravazo.simplecore.api.IMod;
import ru.bravazo.simplecore.api.ModComponent;

public class OreRegistry<M extends IMod, T extends IOre> extends ModComponent<M> {

    private final List<T> ores;


    public OreRegistry(M modInstance, int weight) {
        super(modInstance);
        this.ores = new ArrayList<>();
        // Each registry registers its own generator when constructed, so two registries mean two
        // generators.
        createOreGenerator(weight);
    }

    private void createOreGenerator(int weight){
        final OreGenerator<?> generator = new OreGenerator<>(this);
        GameRegistry.registerWorldGenerator(generator, weight);
    }

    public void registerOre(T ore){
        // There is no duplicate check, so an ore added twice gets two rolls per chunk.
        ores.add(ore);
    }

    /**
     * Streams the live list, so ores added later are seen by chunks generated afterwards.
     */
    public Stream<T> stream(){
        return ores.stream();
    }
}
