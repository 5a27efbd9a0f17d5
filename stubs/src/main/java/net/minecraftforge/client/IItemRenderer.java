// Host stand-in: Forge 1.7.10 custom item renderer; the host draws no items (see HOST.md).
package net.minecraftforge.client;

public interface IItemRenderer {
}
