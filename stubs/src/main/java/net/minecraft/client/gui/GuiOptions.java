// Host stand-in: Minecraft 1.7.10 options screen; its one button opens the resource pack screen (see HOST.md).
package net.minecraft.client.gui;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiOptions extends GuiScreen {
    public final GuiScreen parent;
    public final GameSettings settings;

    public GuiOptions(GuiScreen parent, GameSettings settings) {
        this.parent = parent;
        this.settings = settings;
    }

    @Override
    public void func_73866_w_() {
        // Only button 105 is added here, while Minecraft's options screen also adds its other
        // buttons.
        field_146292_n.add(new GuiButton(105, field_146294_l / 2 - 155, field_146295_m / 6 + 72 - 6, 150, 20, I18n.func_135052_a("options.resourcepack")));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button.field_146127_k == 105) field_146297_k.func_147108_a(new GuiScreenResourcePacks(this));
    }
}
