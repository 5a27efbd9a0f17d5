// Host stand-in: Minecraft 1.7.10 main menu screen (see HOST.md).
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen {
}
