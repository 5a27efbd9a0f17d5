/*
 * Draws a 162x22 readiness button for an exchange whose look follows the status of the held
 * PlayerHolderClient rather than the mouse. func_146114_a turns that status into texture row 0 or
 * 22, and the draw method uses the same status to pick the label "Я готов" or "Я не готов" and the
 * highlight colour. The holder is passed in the constructor and can be swapped with
 * setPlayerHolder. Drawing calls getStatus() every frame, so the holder must be non-null before
 * the first draw.
 */
package ru.bravazo.simplecore.mod.client.gui.widgets.button;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.mod.manager.exchange.player.PlayerHolderClient;
import ru.bravazo.simplecore.mod.manager.exchange.player.status.Status;

public class ButtonExchangeReady extends GuiButton {
    
    public void setPlayerHolder(PlayerHolderClient playerHolder) {
        this.playerHolder = playerHolder;
    }
    
    public static final ResourceLocation TEXTURE = new ResourceLocation("simplecore", "textures/gui/exchanges/exchange_widgets.png");
    
    private PlayerHolderClient playerHolder;
    
    public PlayerHolderClient getPlayerHolder() {
        return this.playerHolder;
    }
    
    public ButtonExchangeReady(int id, int posX, int posY, PlayerHolderClient playerHolder) {
        // The starting label is only a placeholder, since the draw method overwrites
        // field_146126_j every frame.
        super(id, posX, posY, 162, 22, "Я не готов");
        this.playerHolder = playerHolder;
    }
    
    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (field_146125_m) {
            
            mc.func_110434_K().func_110577_a(TEXTURE);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            
            // Hover is recomputed each frame over the half-open box [x, x+width) by [y, y+height);
            // with x=10 and width 162, mouseX 171 is inside and 172 is not.
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i 
                    && mouseX < this.field_146128_h + this.field_146120_f 
                    && mouseY < this.field_146129_i + this.field_146121_g;
            
            // READY or GO gives 1, which selects source row v=22; any other status gives row 0.
            int hoverState = this.func_146114_a(this.field_146123_n);
    
            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(770, 771, 1, 0);
            GL11.glBlendFunc(770, 771);
            // Кнопка рисуется из двух половин текстуры
            this.func_73729_b(this.field_146128_h, this.field_146129_i, 
                    0, hoverState * 22, this.field_146120_f / 2, this.field_146121_g);
            // The left half samples u 0..80 and this right half samples u 81..161, so with width
            // 162 the pair covers 162 contiguous texture columns.
            this.func_73729_b(this.field_146128_h + this.field_146120_f / 2, this.field_146129_i, 
                            this.field_146120_f / 2, hoverState * 22, 
                            this.field_146120_f / 2, this.field_146121_g);
            
            func_146119_b(mc, mouseX, mouseY);
    
            int color = 14737632;
            // Colour priority is an explicit packedFGColour first, then the disabled colour, then
            // the highlight when hovered or READY/GO, and otherwise the default.
            if (packedFGColour != 0) {
                color = packedFGColour;
            } else if (!this.field_146124_l) {
                color = 10526880;
            } else if (this.field_146123_n || playerHolder.getStatus() == Status.READY || playerHolder.getStatus() == Status.GO) {
                color = 16777120;
            }
    
            // GO counts as ready here, the same as in the texture row choice.
            if (playerHolder.getStatus() == Status.READY || playerHolder.getStatus() == Status.GO) 
                field_146126_j = "Я готов";
            
            else field_146126_j = "Я не готов";
            
            // The text is centred horizontally at x + width/2 and drawn 7 pixels below the top
            // edge.
            this.func_73732_a(mc.field_71466_p, field_146126_j, 
                    this.field_146128_h + this.field_146120_f / 2, 
                            this.field_146129_i + 7, color);
        }

    }
    
    
    /**
     * Возвращает 1, если игрок готов, иначе 0.
     */
    public int func_146114_a(boolean hovered) {
        // The result depends only on the holder's status, not on the argument; the draw method
        // multiplies it by 22 to choose the texture row.
        return playerHolder.getStatus() == Status.READY || playerHolder.getStatus() == Status.GO ? 1 : 0;
    }
}
