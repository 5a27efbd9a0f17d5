/*
 * Sends chat messages that start with a MessageType prefix and a space, in three forms: a format
 * string with arguments, a ready component, or a list of components sent one by one. The string
 * form runs the text through formatColors before String.format, so placeholder arguments stand out
 * from the text around them.
 */
package ru.bravazo.simplecore.api.chat;

import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

import ru.bravazo.simplecore.api.chat.chat.MessageType;

public class ChatHelper {
    private static final String[] COLOR_FORMATTING_TARGETS = new String[]{"%s","%o"};


    /**
     * The prefix component receives the formatted text as a child styled with messageType's color;
     * a message with more placeholders than args makes String.format throw.
     */
    public static void sendMessage(ICommandSender sender, MessageType messageType, String message, Object... args){
        sender.func_145747_a(
                new ChatComponentText(messageType.getPrefix() + " ").func_150257_a(
                        new ChatComponentText(
                                String.format(formatColors(message), args)
                        ).func_150255_a(new ChatStyle().func_150238_a(messageType.getMessageColor()))));
    }

    public static void sendMessage(ICommandSender sender, MessageType messageType, IChatComponent message){
        sender.func_145747_a(
                new ChatComponentText(messageType.getPrefix() + " ").func_150257_a(
                        message.func_150255_a(new ChatStyle().func_150238_a(messageType.getMessageColor()))));
    }

    /**
     * The list must be non-empty and allow set, since element 0 is replaced in place by a prefixed
     * component; each element is then sent as its own message.
     */
    public static void sendMessage(ICommandSender sender, MessageType messageType, List<IChatComponent> message){
        IChatComponent firstMessage = new ChatComponentText(messageType.getPrefix() + " ").func_150257_a(message.get(0));
        firstMessage.func_150256_b().func_150238_a(messageType.getMessageColor());
        message.set(0,firstMessage);
        
        message.forEach(textComponent -> {
            // Every element, the first included, receives the value read back from the first
            // component's style, so all lines share messageType's color.
            textComponent.func_150256_b().func_150238_a(firstMessage.func_150256_b().func_150215_a());
            sender.func_145747_a(textComponent);
        });
    }


    /**
     * Wraps each %s and %o with WHITE before and GRAY after, e.g. "Hi %s!" becomes "Hi " + WHITE +
     * "%s" + GRAY + "!", so the argument shows white and the rest goes back to gray; other
     * specifiers such as %d are left alone.
     */
    private static String formatColors(String message){
        for(String target : COLOR_FORMATTING_TARGETS){
            message = message.replace(target,  EnumChatFormatting.WHITE + target + EnumChatFormatting.GRAY);
        }
        return message;
    }
}
