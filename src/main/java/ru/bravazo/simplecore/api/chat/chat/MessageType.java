package ru.bravazo.simplecore.api.chat.chat;

import net.minecraft.util.text.TextFormatting;

/**
 * Each prefix carries its own colors; messageColor is passed as a Style for the text after it.
 */
public enum MessageType {
    ERROR(
            TextFormatting.DARK_GRAY + "[" + TextFormatting.RED + TextFormatting.BOLD + "!" + TextFormatting.DARK_GRAY + "]",
            TextFormatting.GRAY),

    REGULAR(TextFormatting.DARK_GRAY + ">>>", TextFormatting.GRAY);


    MessageType(String prefix, TextFormatting messageColor){
        this.prefix = prefix;
        this.messageColor = messageColor;
    }


    /**
     * Compares against each constant's toString, not name(); no match, including null, yields
     * RESET.
     */
    public static TextFormatting getFormattingFromColor(String nameProbably){
        for(TextFormatting textFormatting : TextFormatting.values()){
            if(textFormatting.toString().equals(nameProbably)) return textFormatting;
        }

        return TextFormatting.RESET;
    }


    private final String prefix;
    private final TextFormatting messageColor;



    public String getPrefix() {
        return prefix;
    }

    public TextFormatting getMessageColor() {
        return messageColor;
    }
}
