// Host stand-in: Minecraft 1.7.10 translated chat component: key and arguments (see HOST.md).
package net.minecraft.util;

public class ChatComponentTranslation extends ChatComponentStyle {
    private final String field_150276_d;
    private final Object[] field_150277_e;

    public ChatComponentTranslation(String key, Object... args) {
        this.field_150276_d = key;
        this.field_150277_e = args;
    }

    /**
     * Arguments lose their styles here; Minecraft keeps each one as its own child component.
     */
    @Override
    public String func_150261_e() {
        Object[] plain = new Object[field_150277_e.length];
        for (int i = 0; i < plain.length; i++) {
            Object arg = field_150277_e[i];
            plain[i] = arg instanceof IChatComponent ? ((IChatComponent) arg).func_150260_c() : arg;
        }
        return StatCollector.func_74837_a(field_150276_d, plain);
    }
}
