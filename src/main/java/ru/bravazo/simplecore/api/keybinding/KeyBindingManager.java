/*
 * Event handler that keeps registered bindings in a HashSet, so registering the same binding twice
 * leaves a single entry. On each key input event it receives, it runs every binding whose isActive
 * is true, in no fixed order.
 */
package ru.bravazo.simplecore.api.keybinding;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;

import java.util.HashSet;
import java.util.Set;

import ru.bravazo.simplecore.api.IMod;
import ru.bravazo.simplecore.api.event.AbstractEventHandler;

/**
 * Менеджер ввода
 */
public class KeyBindingManager<M extends IMod> extends AbstractEventHandler<M> {

    private final Set<KeyBinding> bindings = new HashSet<>();

    public KeyBindingManager(M modInstance) {
        super(modInstance);
    }

    public void registerBinding(KeyBinding keyBinding) {
        this.bindings.add(keyBinding);
    }

    @SubscribeEvent
    public void onKeyInputEvent(InputEvent.KeyInputEvent event) {
        bindings.stream()
                .filter(KeyBinding::isActive)
                .forEach(KeyBinding::run);
    }
}
