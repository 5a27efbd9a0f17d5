// Host stand-in: Minecraft 1.7.10 texture icon (see HOST.md).
package net.minecraft.util;

public interface IIcon {
}
