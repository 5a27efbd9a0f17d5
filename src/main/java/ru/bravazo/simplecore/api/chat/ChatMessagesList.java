/*
 * Collects chat components in order, starting with one text component built from the given string,
 * and later hands each to a player in a separate call.
 */
package ru.bravazo.simplecore.api.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

public class ChatMessagesList {
    private final List<IChatComponent> components = new ArrayList<>();

    private ChatMessagesList(String from){
        components.add(new ChatComponentText(from));
    }


    public static ChatMessagesList create(String from){
        return new ChatMessagesList(from);
    }

    /**
     * Still adds an empty text component first, so send delivers that empty line before any
     * appended ones.
     */
    public static ChatMessagesList create(){
        return create("");
    }


    public ChatMessagesList append(IChatComponent textComponent){
        components.add(textComponent);
        return this;
    }

    public ChatMessagesList append(String message){
        components.add(new ChatComponentText(message));
        return this;
    }


    public void send(EntityPlayer player){
        // Components go out in insertion order, one func_145747_a call each; the list is not
        // cleared, so calling send again repeats them all.
        components.forEach(player::func_145747_a);
    }
}
