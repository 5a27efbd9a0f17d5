/*
 * Chat input box, 162 by 14, that shows a placeholder while nothing is typed: a click inside
 * clears the placeholder, and a click outside an empty box puts it back.
 */
package ru.bravazo.simplecore.mod.client.gui.widgets.textfield;

import net.minecraft.client.gui.FontRenderer;

import ru.bravazo.simplecore.api.gui.widget.GuiTextField;

public class GuiTextFieldExchangeChat extends GuiTextField {
    private final String placeHolder = "Сообщение...";

    public GuiTextFieldExchangeChat(FontRenderer fontRenderer, int posX, int posY) {
        super(0, fontRenderer, posX, posY, 162, 14);

        setText(getPlaceHolder());
        setMaxStringLength(26);
    }

    public boolean isEmpty() {
        // Counts the placeholder text as empty, because the box holds it whenever the user has
        // typed nothing.
        return getText().isEmpty() || getText().equals(getPlaceHolder());
    }

    @Override
    public boolean mouseClicked(int mousePosX, int mousePosY, int mouseButton) {
        boolean onHover = isHovered(mousePosX, mousePosY);
        if (onHover && getText().equals(getPlaceHolder())) {
            setText("");
            return super.mouseClicked(mousePosX, mousePosY, mouseButton);
        }

        // Only a click outside restores the placeholder, so clicking inside an empty box leaves it
        // empty for typing.
        if (getText().isEmpty() && !onHover) {
            setText(getPlaceHolder());
        }

        return super.mouseClicked(mousePosX, mousePosY, mouseButton);
    }

    public String getPlaceHolder() {
        return placeHolder;
    }
}
