/*
 * Creates the example's blocks and item, and its one network message, through the ModRegistry
 * base. It keeps each created object in a field so that other classes can fetch it later, and it
 * registers no fluids or recipes.
 */
package ru.bravazo.example;

import lombok.Getter;

import ru.bravazo.example.block.BlockCopperOre;
import ru.bravazo.example.block.BlockGenerator;
import ru.bravazo.example.network.MessageSendExampleConfig;
import ru.bravazo.simplecore.api.ModRegistry;
import ru.bravazo.simplecore.api.ore.item.ItemOre;

public class ExampleRegistry extends ModRegistry<ExampleMod> {

    @Getter private BlockCopperOre blockCopperOre;
    @Getter private BlockGenerator blockGenerator;
    @Getter private ItemOre itemCopperIngot;

    public ExampleRegistry(ExampleMod modInstance) {
        super(modInstance);
    }

    @Override
    public void registerBlocks(boolean clientSide) {
        // These fields stay null until ExampleMod.preInit calls this method; the ore registry
        // reads the copper ore block right afterwards.
        blockCopperOre = registerBlock(new BlockCopperOre(modInstance), clientSide);
        blockGenerator = registerBlock(new BlockGenerator(modInstance), clientSide);
    }

    @Override
    public void registerItems(boolean clientSide) {
        // The copper ingot is the only item the generator's inventory accepts and the only one its
        // tile entity burns.
        itemCopperIngot = registerItem(new ItemOre(modInstance, "ingot_copper"), clientSide);
    }

    @Override
    public void registerFluids(boolean clientSide) {
    }

    @Override
    public void registerRecipes(boolean clientSide) {
    }

    @Override
    public void registerNetworkMessages() {
        // The config message is the only one registered here; CommandExample sends it after a
        // reload.
        registerMessage(MessageSendExampleConfig.class);
    }
}
