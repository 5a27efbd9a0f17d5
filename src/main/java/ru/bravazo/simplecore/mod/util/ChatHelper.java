/*
 * Builds chat output that starts with a MessageType prefix and a space, gives the message body
 * that type's colour, and hands the result to the sender's func_145747_a. The three overloads take
 * a format string with arguments, a ready ChatComponentText, or a list of components in which only
 * the first gets the prefix. The string overload runs formatColors before String.format, so %s and
 * %o values show in white and the text after each one returns to gray.
 */
package ru.bravazo.simplecore.mod.util;

import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

import ru.bravazo.simplecore.mod.util.chat.MessageType;

public class ChatHelper {

    /**
     * Only these two placeholders are wrapped in colour codes, so others such as %d keep the body
     * colour.
     */
    private static final String[] COLOR_FORMATTING_TARGETS = {
            "%s",
            "%o"
    };

    /* Chat components */
    public static void sendMessage(ICommandSender sender, MessageType type, String message, Object... objects) {
        // formatColors runs first, so the codes surround the placeholder itself; for "Hi %s!" with
        // "Bob", "Bob" is white and "!" is gray.
        sender.func_145747_a(new ChatComponentText(type.getPrefix() + " ").func_150257_a(
                new ChatComponentText(String.format(formatColors(message), objects)).func_150255_a(new ChatStyle().func_150238_a(type.getMessageColor()))
        ));
    }

    public static void sendMessage(ICommandSender sender, MessageType type, ChatComponentText message) {
        sender.func_145747_a(new ChatComponentText(type.getPrefix() + " ").func_150257_a(
                message.func_150255_a(new ChatStyle().func_150238_a(type.getMessageColor()))
        ));
    }

    public static void sendMessage(ICommandSender sender, MessageType type, List<IChatComponent> message) {
        // An empty list makes get(0) throw, and the list must be mutable because set(0) replaces
        // its first element in the caller's list.
        IChatComponent firstMessage = new ChatComponentText(type.getPrefix() + " ").func_150257_a(message.get(0));

        firstMessage.func_150256_b().func_150238_a(type.getMessageColor());

        message.set(0, firstMessage);

        message.forEach((chatComponent) -> {
            // Each component, the first included, takes the colour returned by func_150215_a on
            // the first component's style, and each is sent as its own message in list order.
            chatComponent.func_150256_b().func_150238_a(firstMessage.func_150256_b().func_150215_a());

            sender.func_145747_a(chatComponent);
        });
    }

    /* Private functions */

    private static String formatColors(String message) {
        String formattedColors = message;

        for (String target : COLOR_FORMATTING_TARGETS) {
            formattedColors = formattedColors.replace(target, EnumChatFormatting.WHITE + target + EnumChatFormatting.GRAY);
        }

        return formattedColors;
    }

}
