/*
 * Pairs each kind of chat message with a coloured prefix string and the colour for its body text,
 * which ChatHelper reads when it builds a message. getFormattingFromColor maps a formatting code
 * string back to its EnumChatFormatting constant.
 */
package ru.bravazo.simplecore.mod.util.chat;

import net.minecraft.util.EnumChatFormatting;

public enum MessageType {

    ERROR(
        EnumChatFormatting.DARK_GRAY + "[" + EnumChatFormatting.RED + EnumChatFormatting.BOLD + "!" + EnumChatFormatting.DARK_GRAY + "]",
        EnumChatFormatting.GRAY
    ),

    REGULAR(
        EnumChatFormatting.DARK_GRAY + ">>>",
        EnumChatFormatting.GRAY
    );

    private final String prefix;
    private final EnumChatFormatting messageColor;

    MessageType(String prefix, EnumChatFormatting messageColor) {
        this.prefix = prefix;
        this.messageColor = messageColor;
    }

    /**
     * Matches the input against each constant's toString, the same text that string concatenation
     * puts in the prefixes; an unknown or null input returns RESET rather than null.
     */
    public static EnumChatFormatting getFormattingFromColor(String color) {
        for (EnumChatFormatting value : EnumChatFormatting.values()) {
            if (value.toString().equals(color)) {
                return value;
            }
        }

        return EnumChatFormatting.RESET;
    }

    public String getPrefix() {
        return prefix;
    }

    public EnumChatFormatting getMessageColor() {
        return messageColor;
    }

}
