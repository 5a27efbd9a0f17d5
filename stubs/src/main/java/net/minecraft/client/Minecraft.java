// Host stand-in: Minecraft 1.7.10 client: one per client side, with its player, its mirror of the server's world,
// the current screen, font and texture manager (see HOST.md).
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;
    public EntityClientPlayerMP field_71439_g;
    public WorldClient field_71441_e;
    public GuiScreen field_71462_r;
    public FontRenderer field_71466_p = new FontRenderer();
    public GameSettings field_71474_y = new GameSettings();
    public MovingObjectPosition field_71476_x;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    private final TextureManager textureManager = new TextureManager();
    private final IResourceManager resourceManager;
    private final SkinManager skinManager = new SkinManager();

    public Minecraft(IResourceManager resourceManager) {
        instance = this;
        this.resourceManager = resourceManager;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /** Shows a screen (null closes it); GuiOpenEvent may swap it. */
    public void func_147108_a(GuiScreen screen) {
        GuiOpenEvent event = new GuiOpenEvent(screen);
        MinecraftForge.EVENT_BUS.post(event);
        screen = event.gui;
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        // The size is always 427 by 240, where Minecraft works out the scaled size from the window
        // size and the GUI scale.
        if (screen != null) screen.func_146280_a(this, 427, 240);
        host.Client.screenChanged(screen);
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    public SkinManager func_152342_ad() {
        return skinManager;
    }

    /**
     * This and the next two methods give fixed answers: not singleplayer, no integrated server
     * running and a null server, however the game runs.
     */
    public boolean func_71356_B() {
        return false;
    }

    public boolean func_71387_A() {
        return false;
    }

    public MinecraftServer func_71401_C() {
        return null;
    }

    public void func_71403_a(WorldClient world) {
        field_71441_e = world;
        if (world == null) host.Client.disconnect();
    }

    /** Hands the focus back to the game: the open screen, if any, closes. */
    public void func_71381_h() {
        if (field_71462_r != null) func_147108_a(null);
    }

}
