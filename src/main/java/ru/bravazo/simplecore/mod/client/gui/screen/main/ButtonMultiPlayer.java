/*
 * Renders a main-menu button whose label is a fixed prefix followed by the customization's button
 * text, drawn at 1.25 scale in the customization's text color. Each draw, gated on field_146125_m,
 * keeps a repeating one-second highlight window in animationStart and animationEnd. It picks the
 * second texture strip when that window is open or the pointer is over the button.
 */
package ru.bravazo.simplecore.mod.client.gui.screen.main;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.api.util.GuiUtils;
import ru.bravazo.simplecore.mod.manager.client.ClientCustomization;

public class ButtonMultiPlayer extends GuiButton {

    private final ResourceLocation textureLocation = new ResourceLocation("simplecore", "textures/gui/main/buttons.png");
    private final ClientCustomization customization;

    /**
     * Both stay zero until the first gated draw. After that they mark a window opening 1000 ms and
     * closing 2000 ms after it was scheduled.
     */
    private long animationStart;
    private long animationEnd;

    public ButtonMultiPlayer(int id, int posX, int posY, ClientCustomization customization) {
        super(id, posX, posY, 200, 28, "Играть на " + customization.getButtonText());

        this.customization = customization;
    }

    @Override
    public void func_146112_a(@Nonnull Minecraft mc, int mouseX, int mouseY) {
        if (this.field_146125_m) {
            final long currentTime = System.currentTimeMillis();

            if (animationStart == 0 && animationEnd == 0) {
                animationStart = currentTime + 1000;
                animationEnd = currentTime + 2000;
            }

            // Once the window has passed, the next one is scheduled from now, so the highlight is
            // on for about one second and off for about one second. For example, scheduled at
            // 5000, it is lit from 6000 to 7000 and rescheduled on the first frame after 7000.
            if (animationEnd < currentTime) {
                animationStart = currentTime + 1000;
                animationEnd = currentTime + 2000;
            }
            FontRenderer font = mc.field_71466_p;
            mc.func_110434_K().func_110577_a(textureLocation);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Half-open box test: the left and top edges count as inside, while x equal to
            // field_146128_h + field_146120_f is outside.
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            this.func_146119_b(mc, mouseX, mouseY);

            boolean animationActive = currentTime < animationEnd && currentTime > animationStart;
            // The strip at v 0 is used only when the button is neither hovered nor pulsing;
            // otherwise the strip one field_146121_g lower is used.
            if (!this.field_146123_n && !animationActive) {
                this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 0, this.field_146120_f, this.field_146121_g);
            } else {
                this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, this.field_146121_g, this.field_146120_f, this.field_146121_g);
            }

            float scale = 1.25F;
            float stringWidth = font.func_78256_a(this.field_146126_j) * scale;

            // Centers the scaled text. With a width of 200 and a raw string width of 80, the
            // scaled width is 100, so x = left + 100 - 50. With a height of 28, y = top + 14 -
            // 4.75 = top + 9.25, truncated to 9.
            int textPosX = (int) (this.field_146128_h + this.field_146120_f / 2 - stringWidth / 2);
            int textPosY = (int) (this.field_146129_i + this.field_146121_g / 2 - 3.8F * scale);

            GuiUtils.drawStringWithShadow(font, textPosX, textPosY, scale, this.field_146126_j, customization.getButtonTextColor());
        }
    }
}
