// Host stand-in: Minecraft 1.7.10 chunk provider, passed to world generators (see HOST.md).
package net.minecraft.world.chunk;

public interface IChunkProvider {
}
