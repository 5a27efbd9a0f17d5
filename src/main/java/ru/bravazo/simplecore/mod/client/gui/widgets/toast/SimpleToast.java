package ru.bravazo.simplecore.mod.client.gui.widgets.toast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.api.gui.overlay.GuiOverlay;

/**
 * Client toast: icon, title and message coloured by type, shown in the top-right corner of the HUD
 * until its timeout in milliseconds runs out.
 */
@Getter
public class SimpleToast {
    public static final ResourceLocation TEXTURE_TOASTS = new ResourceLocation("simplecore", "textures/gui/toasts.png");

    /**
     * Toasts on screen, oldest first.
     */
    @Getter
    private static final List<SimpleToast> toasts = new CopyOnWriteArrayList<>();

    private Icon icon;
    private final Type type;
    private final String title;
    private String message;
    private int timeout;
    private long shownAt;

    private SimpleToast(Icon icon, Type type, String title, String message, int timeout) {
        this.icon = icon;
        this.type = type;
        this.title = title;
        this.message = message;
        this.timeout = timeout;
        this.shownAt = System.currentTimeMillis();
    }

    /**
     * A toast of the same type and title still on screen takes the new icon, message and timeout
     * and is shown from the start again; otherwise a new toast is added below the others.
     */
    public static void addOrUpdate(Icon icon, Type type, String title, String message, int timeout) {
        toasts.removeIf(SimpleToast::isExpired);
        for (SimpleToast toast : toasts) {
            if (toast.type == type && toast.title.equals(title)) {
                toast.icon = icon;
                toast.message = message;
                toast.timeout = timeout;
                toast.shownAt = System.currentTimeMillis();
                return;
            }
        }
        toasts.add(new SimpleToast(icon, type, title, message, timeout));
    }

    public static void addOrUpdate(Icon icon, Type type, IChatComponent title, IChatComponent message, int timeout) {
        addOrUpdate(icon, type, title.func_150254_d(), message.func_150254_d(), timeout);
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - shownAt >= timeout;
    }

    @Getter
    @AllArgsConstructor
    public enum Type {
        SUCCESS(new ToastColors(EnumChatFormatting.DARK_GREEN.toString(), EnumChatFormatting.DARK_GRAY.toString())),
        ERROR(new ToastColors(EnumChatFormatting.DARK_RED.toString(), EnumChatFormatting.RED.toString()));

        private final ToastColors colors;
    }

    /**
     * Position of the 20x20 icon in {@link #TEXTURE_TOASTS}.
     */
    @Getter
    @AllArgsConstructor
    public enum Icon {
        INFO(176, 0);

        private final int textureX;
        private final int textureY;
    }

    /**
     * HUD overlay that draws the toasts, 160x32 each, stacked down from the top-right corner, and
     * drops the expired ones.
     */
    public static class Overlay extends GuiOverlay {

        /**
         * Toasts are drawn over open screens too, so only the element type is checked.
         */
        @Override
        public boolean canRender(RenderGameOverlayEvent.Pre event) {
            return event.type == RenderGameOverlayEvent.ElementType.TEXT;
        }

        @Override
        public void render(RenderGameOverlayEvent.Pre event) {
            toasts.removeIf(SimpleToast::isExpired);

            int posX = event.resolution.func_78326_a() - 160;
            int posY = 0;
            for (SimpleToast toast : toasts) {
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                mc.func_110434_K().func_110577_a(TEXTURE_TOASTS);
                func_73729_b(posX, posY, 0, 64, 160, 32);
                func_73729_b(posX + 6, posY + 6, toast.icon.textureX, toast.icon.textureY, 20, 20);

                ToastColors colors = toast.type.colors;
                font.func_78276_b(colors.getTitleColor() + toast.title, posX + 30, posY + 7, 0xFFFFFF);
                font.func_78276_b(colors.getSubTitleColor() + toast.message, posX + 30, posY + 18, 0xFFFFFF);
                posY += 32;
            }
        }
    }
}
