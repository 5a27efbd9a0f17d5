// Host stand-in: Minecraft 1.7.10 base of chat components: style and siblings (see HOST.md).
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ChatComponentStyle implements IChatComponent {
    protected List<IChatComponent> field_150264_a = new ArrayList<>();
    private ChatStyle field_150263_b;

    @Override
    public IChatComponent func_150257_a(IChatComponent sibling) {
        sibling.func_150256_b().func_150221_a(func_150256_b());
        field_150264_a.add(sibling);
        return this;
    }

    @Override
    public List<IChatComponent> func_150253_a() {
        return field_150264_a;
    }

    @Override
    public IChatComponent func_150258_a(String text) {
        return func_150257_a(new ChatComponentText(text));
    }

    @Override
    public IChatComponent func_150255_a(ChatStyle style) {
        field_150263_b = style;
        for (IChatComponent sibling : field_150264_a) sibling.func_150256_b().func_150221_a(func_150256_b());
        return this;
    }

    @Override
    public ChatStyle func_150256_b() {
        if (field_150263_b == null) {
            field_150263_b = new ChatStyle();
            for (IChatComponent sibling : field_150264_a) sibling.func_150256_b().func_150221_a(field_150263_b);
        }
        return field_150263_b;
    }

    /**
     * Siblings come out as the stored objects here, whereas Minecraft's iterator yields deep
     * copies of them with copied styles.
     */
    @Override
    public Iterator<IChatComponent> iterator() {
        List<IChatComponent> all = new ArrayList<>();
        all.add(this);
        for (IChatComponent sibling : field_150264_a) for (IChatComponent c : sibling) all.add(c);
        return all.iterator();
    }

    @Override
    public String func_150260_c() {
        StringBuilder sb = new StringBuilder();
        for (IChatComponent c : this) sb.append(c.func_150261_e());
        return sb.toString();
    }

    @Override
    public String func_150254_d() {
        StringBuilder sb = new StringBuilder();
        for (IChatComponent c : this) {
            String text = c.func_150261_e();
            if (!text.isEmpty()) sb.append(c.func_150256_b().func_150218_j()).append(text).append(EnumChatFormatting.RESET);
        }
        return sb.toString();
    }

    /**
     * Gives the plain text here, whereas Minecraft gives a debug form listing style and siblings.
     */
    @Override
    public String toString() {
        return func_150260_c();
    }
}
