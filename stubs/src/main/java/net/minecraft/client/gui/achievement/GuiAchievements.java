// Host stand-in: Minecraft 1.7.10 achievements screen (see HOST.md).
package net.minecraft.client.gui.achievement;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.stats.StatFileWriter;

/**
 * Only keeps its arguments; Minecraft's screen draws the achievement map.
 */
public class GuiAchievements extends GuiScreen {
    public final GuiScreen parent;
    public final StatFileWriter stats;

    public GuiAchievements(GuiScreen parent, StatFileWriter stats) {
        this.parent = parent;
        this.stats = stats;
    }
}
