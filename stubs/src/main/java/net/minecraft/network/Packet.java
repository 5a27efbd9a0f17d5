// Host stand-in: Minecraft 1.7.10 packet base; the host carries packets as NBT or strings (see HOST.md).
package net.minecraft.network;

public abstract class Packet {
}
