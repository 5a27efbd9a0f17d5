/*
 * Collects chat components in order, starting from the text given to create, and sends each to a
 * player as a separate message through func_146105_b. Both append overloads return the same
 * instance so calls can be chained.
 */
package ru.bravazo.simplecore.mod.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

public class ChatMessagesList {

    private final List<IChatComponent> components;

    /**
     * The constructor is private, so instances come from create, and the list is never empty.
     */
    private ChatMessagesList(String value) {
        this.components = new ArrayList<>();

        this.components.add(new ChatComponentText(value));
    }

    public static ChatMessagesList create(String value) {
        return new ChatMessagesList(value);
    }

    public ChatMessagesList append(IChatComponent component) {
        this.components.add(component);

        return this;
    }

    public ChatMessagesList append(String value) {
        this.components.add(new ChatComponentText(value));

        return this;
    }

    public void send(EntityPlayer player) {
        // The list is not cleared, so a second send repeats every component.
        this.components.forEach(player::func_146105_b);
    }

}
