/*
 * Defines the two message kinds that ChatHelper uses, each pairing a preformatted prefix string
 * with the color for the text after it, and offers a reverse lookup from a formatting code string
 * to its constant.
 */
package ru.bravazo.simplecore.api.chat.chat;

import net.minecraft.util.EnumChatFormatting;

/**
 * Each prefix carries its own colors; messageColor is passed as a ChatStyle for the text after it.
 */
public enum MessageType {
    ERROR(
            EnumChatFormatting.DARK_GRAY + "[" + EnumChatFormatting.RED + EnumChatFormatting.BOLD + "!" + EnumChatFormatting.DARK_GRAY + "]",
            EnumChatFormatting.GRAY),

    REGULAR(EnumChatFormatting.DARK_GRAY + ">>>", EnumChatFormatting.GRAY);


    MessageType(String prefix, EnumChatFormatting messageColor){
        this.prefix = prefix;
        this.messageColor = messageColor;
    }


    /**
     * Scans every constant and compares its string form, e.g. passing RED.toString() returns RED;
     * any string that matches none, null included, yields RESET rather than null.
     */
    public static EnumChatFormatting getFormattingFromColor(String color){
        for(EnumChatFormatting textFormatting : EnumChatFormatting.values()){
            if(textFormatting.toString().equals(color)) return textFormatting;
        }

        return EnumChatFormatting.RESET;
    }


    private final String prefix;
    private final EnumChatFormatting messageColor;



    public String getPrefix() {
        return prefix;
    }

    public EnumChatFormatting getMessageColor() {
        return messageColor;
    }
}
