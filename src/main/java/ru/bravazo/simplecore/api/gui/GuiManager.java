/*
 * Registry of IGui instances keyed by sequential int ids. It also registers one shared GuiHandler
 * with FML on the first registration.
 */
package ru.bravazo.simplecore.api.gui;

import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.HashMap;
import java.util.Map;

import ru.bravazo.simplecore.api.IMod;

public class GuiManager {
    private final Map<Integer, IGui<?, ?>> guiMap = new HashMap<>();
    private GuiHandler guiHandler;

    public GuiManager() {
    }

    public void registerGui(IMod mod, IGui<?, ?> gui) {
        // The handler is registered only once, under the mod passed to the first registerGui call,
        // and later mods reuse it.
        if (this.guiHandler == null) {
            this.guiHandler = new GuiHandler(this);
            NetworkRegistry.INSTANCE.registerGuiHandler(mod, this.guiHandler);
        }

        // Ids follow registration order from 0, so the third gui gets id 2. Registering the same
        // gui twice gives it a new id and leaves it under its old key too.
        gui.setGuiId(this.guiMap.size());
        this.guiMap.put(gui.getGuiId(), gui);
    }

    public IGui<?, ?> getGui(int guiId) {
        if (!this.guiMap.containsKey(guiId)) {
            throw new IllegalStateException("Gui id " + guiId + " not registered!");
        } else {
            return this.guiMap.get(guiId);
        }
    }

    public <T extends IGui<?, ?>> T getGui(Class<? extends T> guiClass) {
        // Matches the exact runtime class, not subclasses, and returns the first match found.
        return guiClass.cast(this.guiMap.values().stream().filter((gui) -> {
            return gui.getClass().equals(guiClass);
        }).findFirst().orElseThrow(() -> {
            return new IllegalStateException("Gui " + guiClass.getName() + " not registered!");
        }));
    }

}
