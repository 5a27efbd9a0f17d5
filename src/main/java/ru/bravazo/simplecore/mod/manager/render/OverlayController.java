/*
 * Keeps an ordered list of GUI overlays with a two-phase lifecycle. Every overlay must be
 * registered before initialize runs; after that, render and tick forward events to each overlay in
 * registration order. Before initialization both event methods do nothing, and after it register
 * refuses new overlays.
 */
package ru.bravazo.simplecore.mod.manager.render;

import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.LinkedList;
import java.util.List;

import net.minecraftforge.client.event.RenderGameOverlayEvent;

import ru.bravazo.simplecore.api.gui.overlay.GuiOverlay;
import ru.bravazo.simplecore.mod.manager.RenderManager;

public class OverlayController {

    private final List<GuiOverlay> overlays = new LinkedList<>();
    private final RenderManager manager;
    private boolean initialized;

    public OverlayController(RenderManager manager) {
        this.manager = manager;
    }

    /**
     * Инициализация всех оверлеев
     */
    public void initialize() {
        // Repeated calls are ignored, so each overlay's init runs at most once.
        if (initialized) {
            return;
        }

        overlays.forEach(overlay -> overlay.init(manager.getMinecraft()));
        initialized = true;
    }

    /**
     * Регистрация нового оверлея
     *
     * @param overlay оверлей
     * @throws IllegalStateException если оверлеи уже были инициализированы
     */
    public void register(GuiOverlay overlay) {
        if (initialized) throw new IllegalStateException("Overlays already initialized!");
        overlays.add(overlay);
    }

    public void render(RenderGameOverlayEvent.Pre event) {
        if (initialized) {
            overlays.forEach(overlay -> {
                // Each overlay decides for each event whether it draws; skipping one does not stop
                // the others from rendering.
                if (overlay.canRender(event)) {
                    overlay.render(event);
                }
            });
        }
    }

    public void tick(TickEvent.ClientTickEvent event) {
        if (initialized) {
            overlays.forEach(overlay -> overlay.tick(event));
        }
    }
}
