/*
 * Base screen for a ContainerCore. Subclasses supply a texture location and a title through the
 * two abstract methods; the constructor calls each once and stores the result, then sets
 * field_146999_f and field_147000_g from the given width and height. func_146976_a binds the
 * stored texture and draws a field_146999_f by field_147000_g region at field_147003_i,
 * field_147009_r. func_146979_b draws the title only when it is non-null.
 */
package ru.bravazo.simplecore.mod.client.gui.container;

import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.api.inventory.container.ContainerCore;

public abstract class AbstractGuiContainer<C extends ContainerCore> extends GuiContainer {

    //region Fields

    protected final C container;

    protected final ResourceLocation textureLocation;

    /**
     * Null means no title is drawn; setTitle can change it after construction.
     */
    protected String title;

    //endregion


    //region Getters / Setters

    public C getContainer() {
        return container;
    }

    public ResourceLocation getTextureLocation() {
        return textureLocation;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    //endregion


    //region Constructors

    public AbstractGuiContainer(C container, int width, int height) {
        super(container);
        this.container = container;
        // These run from the superclass constructor, so a subclass override runs before any
        // subclass field is assigned and must not read one.
        this.textureLocation = this.createTextureLocation();
        this.title = this.createTitle();
        // The width is stored in field_146999_f, which the title centring and background size both
        // use.
        this.field_146999_f = width;
        this.field_147000_g = height;
    }

    //endregion


    //region Drawing

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        if (title != null) {
            RenderHelper.func_74518_a();
            // x is half of field_146999_f minus half of func_78256_a(title). With a width of 248
            // and a measured 100, that gives 124 - 50 = 74. y is fixed at 6.
            field_146289_q.func_78276_b(title, field_146999_f / 2 - field_146289_q.func_78256_a(title) / 2, 6, 4210752);
            RenderHelper.func_74520_c();
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(this.textureLocation);
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    //endregion


    //region Standard Methods

    public void drawHoveringText(List<String> tooltip, int x, int y) {
        if (tooltip.isEmpty()) {
            return; //Nothing to draw for an empty tooltip
        }
        this.drawHoveringText(tooltip, x, y, this.field_146289_q);
    }

    //endregion


    //region Protected Methods

    protected abstract ResourceLocation createTextureLocation();

    /**
     * May return null, and then func_146979_b draws nothing.
     */
    protected abstract String createTitle();

    //endregion

}
