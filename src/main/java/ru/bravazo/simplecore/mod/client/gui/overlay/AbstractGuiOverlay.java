/*
 * Abstract base for overlays drawn on a Forge pre-render game overlay event, extending Gui for its
 * drawing helpers.
 */
package ru.bravazo.simplecore.mod.client.gui.overlay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

public abstract class AbstractGuiOverlay extends Gui {

    /**
     * Paired with render, taking the same event and client, so a subclass can decide whether to
     * draw.
     */
    public abstract boolean canRender(RenderGameOverlayEvent.Pre event, Minecraft minecraft);
    public abstract void render(RenderGameOverlayEvent.Pre event, Minecraft minecraft);

}
