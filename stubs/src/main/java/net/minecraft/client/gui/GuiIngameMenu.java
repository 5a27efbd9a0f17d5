// Host stand-in: Minecraft 1.7.10 pause menu screen (see HOST.md).
package net.minecraft.client.gui;

public class GuiIngameMenu extends GuiScreen {
}
