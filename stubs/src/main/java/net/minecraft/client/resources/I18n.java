// Host stand-in: Minecraft 1.7.10 translation; reads assets/<domain>/lang/en_US.lang from the classpath, falls back to the key (see HOST.md).
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class I18n {
    private static Map<String, String> table;

    public static String func_135052_a(String key, Object... args) {
        String value = translations().getOrDefault(key, key);
        try {
            return String.format(value, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + value;
        }
    }

    /** The key=value lines of every domain's lang file (StatCollector's table too). */
    public static synchronized Map<String, String> translations() {
        if (table != null) return table;
        table = new HashMap<>();
        ClassLoader loader = I18n.class.getClassLoader();
        for (String domain : domains(loader)) {
            // Only en_US is read from the classpath; Minecraft loads the selected language through
            // its resource packs.
            try (InputStream in = loader.getResourceAsStream("assets/" + domain + "/lang/en_US.lang")) {
                if (in == null) continue;
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                for (String line; (line = reader.readLine()) != null; ) {
                    int eq = line.indexOf('=');
                    // Values stay as written; Minecraft rewrites %d and %f patterns to %s on load,
                    // so a string argument for %d gives the format error text here.
                    if (!line.startsWith("#") && eq > 0) table.put(line.substring(0, eq), line.substring(eq + 1));
                }
            } catch (IOException ignored) {
            }
        }
        return table;
    }

    private static TreeSet<String> domains(ClassLoader loader) {
        TreeSet<String> domains = new TreeSet<>();
        try {
            for (Enumeration<URL> urls = loader.getResources("assets"); urls.hasMoreElements(); ) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    String[] names = new File(url.toURI()).list();
                    if (names != null) for (String name : names) domains.add(name);
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        String[] parts = entries.nextElement().getName().split("/");
                        if (parts.length > 1 && parts[0].equals("assets")) domains.add(parts[1]);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return domains;
    }
}
