// Host stand-in: Minecraft 1.7.10 game settings (see HOST.md).
package net.minecraft.client.settings;

public class GameSettings {
}
