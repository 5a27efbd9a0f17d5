/*
 * Draws scaled text through OpenGL transforms. Each pass pushes the matrix, translates to the
 * target point, scales, draws at 0,0 with func_78276_b and pops, so the scale does not carry over
 * to later rendering. drawStringWithShadow draws two offset passes in a darkened colour, then
 * drawScaledText's two passes in the given colour, placed 0.25 apart horizontally. The centred
 * variants derive the start x from func_78256_a times scale.
 */
package ru.bravazo.simplecore.api.util;

import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.opengl.GL11;

public class GuiUtils
{
    public static void drawStringWithShadow(FontRenderer fontRenderer, int x, int y, float scale, String text, int color)
    {
        // Keeps the top six bits of each colour byte and shifts them down two, keeping alpha;
        // masking with 0xFC stops bits crossing into the next channel. 0xFFFFFFFF becomes
        // 0xFF3F3F3F.
        final int shadowColor = (color & 16579836) >> 2 | color & -16777216;

        GL11.glPushMatrix();
        // The two shadow passes sit at offset 0.8 and at offset scale, so at scale 1.0 they are
        // 0.2 apart and at scale 0.8 they coincide.
        GL11.glTranslatef((float) x + 0.8F, (float) y + 0.8F, 0.0F);
        GL11.glScalef(scale, scale, scale);
        fontRenderer.func_78276_b(text, 0, 0, shadowColor);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef((float) x + scale, (float) y + scale, 0.0F);
        GL11.glScalef(scale, scale, scale);
        fontRenderer.func_78276_b(text, 0, 0, shadowColor);
        GL11.glPopMatrix();

        drawScaledText(fontRenderer, x, y, scale, text, color);
    }

    public static void drawScaledText(FontRenderer fontRenderer, int x, int y, float scale, String text, int color)
    {
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x + 0.25F, (float) y, 0.0F);
        GL11.glScalef(scale, scale, scale);
        fontRenderer.func_78276_b(text, 0, 0, color);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, 0.0F);
        GL11.glScalef(scale, scale, scale);
        fontRenderer.func_78276_b(text, 0, 0, color);
        GL11.glPopMatrix();
    }

    public static void drawStringWithShadowCentered(FontRenderer fontRenderer, int x, int y, int width, float scale, String text, int color)
    {
        float stringSize = (float) fontRenderer.func_78256_a(text) * scale;
        // With x=10, width=101 and a size of 40 at scale 0.5: the centre is 10+50=60 (integer
        // division), and subtracting half of 20 gives 50.
        int centeredX = (int) ((float) (x + (width / 2)) - stringSize / 2.0F);

        drawStringWithShadow(fontRenderer, centeredX, y, scale, text, color);
    }


    public static void drawScaledTextCentered(FontRenderer fontRenderer, int x, int y, int width, float scale, String text, int color)
    {
        float stringSize = (float) fontRenderer.func_78256_a(text) * scale;
        int centeredX = (int) ((float) (x + (width / 2)) - stringSize / 2.0F);

        drawScaledText(fontRenderer, centeredX, y, scale, text, color);
    }

    public static boolean isHoveredArea(int mouseX, int mouseY, int x, int y, int width, int height)
    {
        // Left and top edges inclusive, right and bottom exclusive, so a 10-wide area at x=0
        // covers mouseX 0 to 9.
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public static int calcStringCentered(int width, FontRenderer fontRenderer, String text)
    {
        int w = fontRenderer.func_78256_a(text);
        // Both halves use integer division and no scale: width 100 and text 31 give 50-15=35, an
        // offset within the area, not an absolute x.
        return width / 2 - w / 2;
    }
}
