/*
 * Draws a panel of text lines near the bottom centre of the screen. Each render clears the line
 * list and lets the subclass refill it through fillText, usually via addLine, and stops if nothing
 * was added. Otherwise it sizes the panel from the widest line and the line count, positions it,
 * then draws a top cap, one background strip plus the text for each line, and a bottom cap. The
 * background is stretched from the shared toast texture as a 3-pixel left edge, a middle drawn in
 * pieces of up to 154 pixels, and a 3-pixel right edge.
 */
package ru.bravazo.simplecore.api.gui.overlay;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast;

@SideOnly( Side.CLIENT )
public abstract class GuiOverlayText extends GuiOverlay {
    public enum TextAlignment { CENTER, LEFT; }


    protected final List< String > text = new ArrayList< String >();
    protected TextAlignment alignment = TextAlignment.CENTER;
    protected int width;
    protected int height;
    protected int posX;
    protected int posY;

    public void setAlignment(TextAlignment alignment) {
        this.alignment = alignment;
    }

    public void addLine(String line) {
        this.text.add(line);
    }

    public void addLine(IChatComponent line) {
        this.text.add(line.func_150254_d());
    }

    protected void updateSizes() {
        this.width = 0;
        // Ten pixels per line plus two 7-pixel caps, so three lines give a height of 44; the width
        // is the widest line plus 16.
        this.height = this.text.size() * 10 + 14;
        this.text.forEach(line -> {
            int lineWidth = this.font.func_78256_a(line) + 16;

            if (lineWidth > this.width) this.width = lineWidth;

        });
    }

    protected void updatePosition(RenderGameOverlayEvent.Pre event) {
        this.posX = event.resolution.func_78326_a() / 2 - this.width / 2;
        // Centres the panel horizontally and keeps its bottom edge 46 pixels above the bottom of
        // the screen.
        this.posY = event.resolution.func_78328_b() - this.height - 46;
    }

    protected void drawBackground(Minecraft minecraft, int posY, int textureY, int height) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        minecraft.func_110434_K().func_110577_a(SimpleToast.TEXTURE_TOASTS);
        func_73729_b(this.posX, posY, 0, textureY, 3, height);

        // Example: a width of 340 gives fills 2; after the left edge 334 pixels remain, two
        // 154-pixel pieces leave 26, and those are drawn as one partial piece before the right
        // edge.
        int fills = this.width / 154;

        if (fills > 0) {
            int nextX = this.posX + 3;
            int remainWidth = this.width - 6;

            for (int i = 0; i < fills && remainWidth >= 154;) {
                func_73729_b(nextX, posY, 3, textureY, 154, height);

                nextX += 154;
                remainWidth -= 154;
                i++;
            }



            func_73729_b(nextX, posY, 3, textureY, remainWidth, height);
        } else {

            // Panels narrower than 154 draw the whole middle as a single piece of width minus 6.
            func_73729_b(this.posX + 3, posY, 3, textureY, this.width - 6, height);
        }


        func_73729_b(this.posX + this.width - 3, posY, 157, textureY, 3, height);
    }

    protected void updateText(RenderGameOverlayEvent.Pre event) {
        this.text.clear();
        fillText(event);
    }

    public void render(RenderGameOverlayEvent.Pre event) {
        updateText(event);

        if (this.text.isEmpty()) return;

        updateSizes();
        updatePosition(event);
        drawTextOverlay();
    }

    protected void drawTextOverlay() {
        startDraw();

        for (int i = 0; i < this.text.size(); i++) drawLine(i, this.text.get(i));


        endDraw();
    }

    protected void drawLine(int index, String line) {
        // Lines start below the 7-pixel top cap and sit 10 pixels apart, each over its own
        // 10-pixel strip.
        int lineY = this.posY + index * 10 + 7;
        int lineX = getLinePosX(index, line);

        drawBackground(this.mc, lineY, 71, 10);

        this.font.func_78276_b(line, lineX + 1, lineY + 1, 4210752);
    }

    private int getLinePosX(int index, String line) {
        // Left alignment uses a fixed 7-pixel inset; centring offsets half the panel width from
        // posX, minus half the line's width.
        return (this.alignment == TextAlignment.LEFT) ? (this.posX + 7) : (this.width / 2 + this.posX - this.font.func_78256_a(line) / 2);
    }

    protected void startDraw() {
        GL11.glPushMatrix();

        drawBackground(this.mc, this.posY, 64, 7);
    }

    protected void endDraw() {
        drawBackground(this.mc, this.posY + this.height - 7, 89, 7);

        GL11.glPopMatrix();
    }

    protected abstract void fillText(RenderGameOverlayEvent.Pre event);
}
