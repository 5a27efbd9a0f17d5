// Host stand-in: Minecraft 1.7.10 chat style: colour, click and hover events, inherited from a parent (see HOST.md).
package net.minecraft.util;

import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;

public class ChatStyle {
    private ChatStyle field_150249_a;
    private EnumChatFormatting field_150247_b;
    private ClickEvent field_150251_h;
    private HoverEvent field_150252_i;

    public EnumChatFormatting func_150215_a() {
        return field_150247_b != null ? field_150247_b : field_150249_a != null ? field_150249_a.func_150215_a() : null;
    }

    public ClickEvent func_150235_h() {
        return field_150251_h != null ? field_150251_h : field_150249_a != null ? field_150249_a.func_150235_h() : null;
    }

    public HoverEvent func_150210_i() {
        return field_150252_i != null ? field_150252_i : field_150249_a != null ? field_150249_a.func_150210_i() : null;
    }

    public ChatStyle func_150238_a(EnumChatFormatting color) {
        this.field_150247_b = color;
        return this;
    }

    public ChatStyle func_150241_a(ClickEvent event) {
        this.field_150251_h = event;
        return this;
    }

    public ChatStyle func_150209_a(HoverEvent event) {
        this.field_150252_i = event;
        return this;
    }

    public ChatStyle func_150221_a(ChatStyle parent) {
        this.field_150249_a = parent;
        return this;
    }

    public String func_150218_j() {
        EnumChatFormatting color = func_150215_a();
        return color != null ? color.toString() : "";
    }
}
