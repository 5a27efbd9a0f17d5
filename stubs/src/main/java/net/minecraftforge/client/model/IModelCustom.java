// Host stand-in: Forge 1.7.10 loaded model (see HOST.md).
package net.minecraftforge.client.model;

public interface IModelCustom {
    void renderAll();
}
