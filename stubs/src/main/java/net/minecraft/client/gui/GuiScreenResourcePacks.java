// Host stand-in: Minecraft 1.7.10 resource pack screen (see HOST.md).
package net.minecraft.client.gui;

public class GuiScreenResourcePacks extends GuiScreen {
    public final GuiScreen parent;

    public GuiScreenResourcePacks(GuiScreen parent) {
        this.parent = parent;
    }
}
