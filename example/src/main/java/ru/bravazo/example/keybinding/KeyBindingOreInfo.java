/*
 * Client key binding, registered in ExampleMod.init, that prints the copper ore's generation
 * settings to the local player's chat. It reads the client's own config copy, so it shows the
 * values the server last delivered or, if none have arrived, the built-in defaults.
 */
package ru.bravazo.example.keybinding;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import ru.bravazo.example.ExampleMod;
import ru.bravazo.simplecore.api.chat.ChatHelper;
import ru.bravazo.simplecore.api.chat.chat.MessageType;
import ru.bravazo.simplecore.api.config.property.PropertyOre;
import ru.bravazo.simplecore.api.keybinding.KeyBinding;

/**
 * O shows the copper ore settings this client holds.
 */
public class KeyBindingOreInfo extends KeyBinding {

    public KeyBindingOreInfo() {
        // LWJGL's KEY_O is key code 24, which the tests press as "key 24".
        super("key.example.ore_info", Keyboard.KEY_O, "key.categories.example");
    }

    @Override
    public void actionPerformed() {
        PropertyOre.GeneratingProperty generating = ExampleMod.getInstance().getConfig().getCopperOre().getGenerating();
        // The message goes only to the client's own player, e.g. "Copper ore: rarity 77, height
        // 20-30, size 3-5, 1-2 per chunk" after a config with rarity 77 has been delivered.
        ChatHelper.sendMessage(Minecraft.func_71410_x().field_71439_g, MessageType.REGULAR,
                "Copper ore: rarity %s, height %s-%s, size %s-%s, %s-%s per chunk",
                generating.getRarity(), generating.getHeight().getMin(), generating.getHeight().getMax(),
                generating.getSize().getMin(), generating.getSize().getMax(),
                generating.getPerChunk().getMin(), generating.getPerChunk().getMax());
    }
}
