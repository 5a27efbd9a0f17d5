/*
 * Draws a lock toggle for the backpack screen, taking its sprite and its tooltip from the screen's
 * lock state. A click flips that state on the client and then sends it to the server in a
 * MessageBackpackLock, together with the screen's inventory stack. The screen's single lock-state
 * object is therefore shared by drawing, tooltips and clicks.
 */
package ru.bravazo.simplecore.mod.client.gui.widgets.button;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.api.gui.widget.GuiButtonCore;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.client.gui.container.GuiContainerBackpack;
import ru.bravazo.simplecore.mod.manager.network.MessageBackpackLock;

public class ButtonBackpackLock extends GuiButtonCore<GuiContainerBackpack> {

    public ButtonBackpackLock(GuiContainerBackpack gui, int posX, int posY) {
        // Id 0 and an empty label, since the sprite alone shows the state.
        super(gui, 0, posX, posY, 32, 18, "");
    }

    @Override
    public void func_146112_a(@Nonnull Minecraft mc, int mouseX, int mouseY) {
        updateHoverState(mouseX, mouseY);

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        // Sprites sit in row v 238 of the bound texture: u 32 for locked and u 0 for unlocked.
        this.func_73729_b(field_146128_h, field_146129_i, gui.getLockState().isLocked() ? 32 : 0, 238, field_146120_f, field_146121_g);

        this.func_146119_b(mc, mouseX, mouseY);

    }

    @Override
    public void actionPerformed() {
        // The toggle must come first so the message carries the new state; sending before toggling
        // would report the old one.
        this.gui.getLockState().toggle();
        SimpleCore.getInstance().getNetworkManager().sendToServer(new MessageBackpackLock(gui.getInventoryStack(), gui.getLockState()));
    }

    @Override
    public List<String> getTooltip() {
        // A new list is built on each call. It holds a red or green status line, then three gray
        // lines saying whether other players could use the bag if it is lost.
        List<String> tooltip = new ArrayList<>();

        if (gui.getLockState().isLocked()) {
            tooltip.add(EnumChatFormatting.RED + "Сумка заблокирована");
            tooltip.add(EnumChatFormatting.GRAY + "Все ваши ресурсы в безопасности.");
            tooltip.add(EnumChatFormatting.GRAY + "Если вы потеряете ее, другие игроки");
            tooltip.add(EnumChatFormatting.GRAY + "не смогут ее использовать.");
        } else {
            tooltip.add(EnumChatFormatting.GREEN + "Сумка разблокирована");
            tooltip.add(EnumChatFormatting.GRAY + "Все ваши ресурсы в ней не защищены.");
            tooltip.add(EnumChatFormatting.GRAY + "Если вы потеряете ее, другие игроки");
            tooltip.add(EnumChatFormatting.GRAY + "смогут ее использовать.");
        }

        return tooltip;
    }
}
