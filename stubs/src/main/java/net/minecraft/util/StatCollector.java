// Host stand-in: Minecraft 1.7.10 translation lookup; the host fills the table from the lang files (see HOST.md).
package net.minecraft.util;

import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class StatCollector {
    // host: filled with the key=value lines of the loaded lang files
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();

    static {
        TRANSLATIONS.putAll(net.minecraft.client.resources.I18n.translations());
    }

    public static String func_74838_a(String key) {
        String value = TRANSLATIONS.get(key);
        return value != null ? value : key;
    }

    public static String func_74837_a(String key, Object... args) {
        String value = func_74838_a(key);
        if (args == null || args.length == 0) return value;
        try {
            return String.format(value, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + value;
        }
    }
}
