/*
 * Base for client-side HUD overlays: a subclass gets a Minecraft instance through init, which also
 * takes its font from it, and then answers canRender and render for each
 * RenderGameOverlayEvent.Pre it is handed, with tick as an optional hook per client tick. The
 * getters and has* checks read fields of the stored Minecraft directly, so init or setMc must run
 * before any of them is called or they throw NullPointerException.
 */
package ru.bravazo.simplecore.api.gui.overlay;

import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

@SideOnly( Side.CLIENT )
public abstract class GuiOverlay extends Gui {
    protected Minecraft mc;
    protected FontRenderer font;

    public void init(Minecraft mc) {
        this.mc = mc;
        this.font = mc.field_71466_p;
    }

    public boolean canRender(RenderGameOverlayEvent.Pre event) {
        return defaultRenderCondition(event, this);
    }

    public void tick(TickEvent.ClientTickEvent event) {}

    public abstract void render(RenderGameOverlayEvent.Pre event);

    public EntityPlayer getPlayer() {
        return this.mc.field_71439_g;
    }

    public boolean hasPlayer() {
        return getPlayer() != null;
    }

    public World getWorld() {
        return this.mc.field_71441_e;
    }

    public boolean hasWorld() {
        return getWorld() != null;
    }

    public MovingObjectPosition getObjectMouseOver() {
        return this.mc.field_71476_x;
    }

    public boolean hasObjectMouseOver() {
        return getObjectMouseOver() != null;
    }

    /**
     * Passes only for the TEXT element type, so an overlay using this default draws during that
     * pass and not during the passes for other element types.
     */
    public static boolean defaultRenderCondition(RenderGameOverlayEvent.Pre event, GuiOverlay overlay) {
        return (event.type == RenderGameOverlayEvent.ElementType.TEXT && defaultMinecraftCondition(overlay));
    }

    /**
     * Reads the same fields that getPlayer and getWorld use and also requires field_71462_r to be
     * null; a null overlay yields false instead of throwing.
     */
    public static boolean defaultMinecraftCondition(GuiOverlay overlay) {
        return (overlay != null && overlay.mc.field_71439_g != null && overlay.mc.field_71441_e != null && overlay.mc.field_71462_r == null);
    }

    public void setMc(Minecraft mc) {
        this.mc = mc;
    }

    public void setFont(FontRenderer font) {
        this.font = font;
    }

    public Minecraft getMc() {
        return this.mc;
    }

    public FontRenderer getFont() {
        return this.font;
    }
}
