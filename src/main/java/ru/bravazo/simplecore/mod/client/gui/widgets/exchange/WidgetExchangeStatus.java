/*
 * A 162x22 status panel built on GuiButton that shows whether the held player is ready to
 * exchange. Each draw reads playerHolder's status: READY or GO picks the second texture row, the
 * "ready" text and the first text colour, and any other status picks the plain versions. Clicks
 * never register, because func_146116_c always returns false. playerHolder can be swapped through
 * its setter, and it must be non-null before drawing.
 */
package ru.bravazo.simplecore.mod.client.gui.widgets.exchange;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.OpenGlHelper;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.mod.client.gui.widgets.button.ButtonExchangeReady;
import ru.bravazo.simplecore.mod.manager.exchange.player.PlayerHolderClient;
import ru.bravazo.simplecore.mod.manager.exchange.player.status.Status;

public class WidgetExchangeStatus extends GuiButton {
    @Setter @Getter
    private PlayerHolderClient playerHolder;

    public WidgetExchangeStatus(int id, int posX, int posY, PlayerHolderClient playerHolder) {
        // The constructor's label holds only until the first draw, which overwrites field_146126_j
        // based on the status.
        super(id, posX, posY, 162, 22, "Игрок еще не готов");
        this.playerHolder = playerHolder;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        mc.func_110434_K().func_110577_a(ButtonExchangeReady.TEXTURE);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        int hoverState = func_146114_a(field_146123_n);
        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        GL11.glBlendFunc(770, 771);

        // The panel is drawn as two 81-pixel halves: the left one from u=0 and the right one from
        // u=81. The row is 44 or 66, depending on the status index.
        func_73729_b(field_146128_h, field_146129_i, 0, 44 + hoverState * 22, field_146120_f / 2, field_146121_g);
        func_73729_b(field_146128_h + field_146120_f / 2, field_146129_i, field_146120_f / 2, 44 + hoverState * 22, field_146120_f / 2, field_146121_g);

        int color = 14737632;

        if (playerHolder.getStatus() == Status.READY || playerHolder.getStatus() == Status.GO) {
            color = 16777120;
        }

        // The label is re-chosen on every frame, so a status change shows up on the next draw
        // without any callback.
        if (playerHolder.getStatus() == Status.READY || playerHolder.getStatus() == Status.GO) {
            field_146126_j = "Игрок готов обменяться";
        } else {
            field_146126_j = "Игрок еще не готов";
        }

        // The text is centred at x+81, with a fixed top offset of 7.
        func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + 7, color);
    }

    @Override
    public boolean func_146116_c(Minecraft minecraft, int mousePosX, int mousePosY) {
        return false;
    }

    /**
     * The hovered argument is ignored. The result is 1 for READY or GO and 0 otherwise, which is
     * the status index behind the texture row choice.
     */
    public int func_146114_a(boolean hovered) {
        return playerHolder.getStatus() != Status.READY && playerHolder.getStatus() != Status.GO ? 0 : 1;
    }
}
