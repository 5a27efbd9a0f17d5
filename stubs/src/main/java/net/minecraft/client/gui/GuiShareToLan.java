// Host stand-in: Minecraft 1.7.10 open-to-LAN screen (see HOST.md).
package net.minecraft.client.gui;

public class GuiShareToLan extends GuiScreen {
    public final GuiScreen parent;

    public GuiShareToLan(GuiScreen parent) {
        this.parent = parent;
    }
}
