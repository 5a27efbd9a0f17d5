/*
 * Owns the mod's client key bindings. The constructor registers three bindings both in a local
 * list and with Forge's ClientRegistry. Each key input event then calls run on every binding in
 * registration order.
 */
package ru.bravazo.simplecore.mod.manager;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import ru.bravazo.simplecore.api.event.AbstractEventHandler;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.keybindig.KeyBindingBase;
import ru.bravazo.simplecore.mod.manager.keybindig.KeyBindingRadioToggle;
import ru.bravazo.simplecore.mod.manager.keybindig.KeyBindingRadioVolumeAdd;
import ru.bravazo.simplecore.mod.manager.keybindig.KeyBindingRadioVolumeDecr;

public class KeyBindingManager extends AbstractEventHandler<SimpleCore> {

    private final List<KeyBindingBase> keyBindings;


    public KeyBindingManager(SimpleCore modInstance) {
        super(modInstance);

        this.keyBindings = new ArrayList<>();
        registerKeyBinding(new KeyBindingRadioToggle());
        registerKeyBinding(new KeyBindingRadioVolumeAdd());
        registerKeyBinding(new KeyBindingRadioVolumeDecr());
    }


    private void registerKeyBinding(KeyBindingBase keyBindingBase) {
        keyBindings.add(keyBindingBase);
        // ClientRegistry makes the binding known to the game, while the list entry is what the
        // input handler iterates.
        ClientRegistry.registerKeyBinding(keyBindingBase);
    }


    @SubscribeEvent
    public void onKeyInputEvent(InputEvent.KeyInputEvent event) {
        // Every binding is run on every key event, whichever key fired, so any filtering by key is
        // left to run.
        keyBindings.forEach(KeyBindingBase::run);
    }
}
