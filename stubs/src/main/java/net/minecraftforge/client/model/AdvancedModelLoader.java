// Host stand-in: Forge 1.7.10 model loader; models draw nothing without GL (see HOST.md).
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;

public class AdvancedModelLoader {
    public static IModelCustom loadModel(ResourceLocation resource) {
        return () -> {
        };
    }
}
