// Host stand-in: FML's loader for one side: finds the @Mod classes on the classpath and runs their lifecycle (see HOST.md).
package host;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class Mods {
    private static final byte[] MARK = "Lcpw/mods/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);
    public final List<Object> mods = new ArrayList<>();

    public Mods() {
        for (String name : discover()) {
            try {
                Class<?> type = Class.forName(name, true, Mods.class.getClassLoader());
                if (!type.isAnnotationPresent(Mod.class)) continue;
                GameRegistry.activeModId = type.getAnnotation(Mod.class).modid();
                Object mod = type.newInstance();
                for (Field field : type.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Mod.Instance.class) && Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(null, mod);
                    }
                }
                mods.add(mod);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot construct mod " + name, e);
            }
        }
    }

    /**
     * Only the pre-init, init and post-init events are posted here, each to all mods before the
     * next starts. FML 1.7.10 also posts a construction event before these and a load-complete
     * event after them, and it orders mods by their declared dependencies. This stub does neither.
     */
    public void start() {
        for (Object mod : mods) post(mod, new FMLPreInitializationEvent(mod.getClass().getAnnotation(Mod.class).modid()));
        for (Object mod : mods) post(mod, new FMLInitializationEvent());
        for (Object mod : mods) post(mod, new FMLPostInitializationEvent());
    }

    /** What each mod registered on this side, as the console shows it at start. */
    public List<String> summary() {
        List<String> lines = new ArrayList<>();
        for (Object mod : mods) {
            String id = mod.getClass().getAnnotation(Mod.class).modid();
            SimpleNetworkWrapper channel = NetworkRegistry.INSTANCE.channels.get(id);
            lines.add("loaded " + id + ": blocks " + named(GameRegistry.blocks.keySet(), id)
                    + "; items " + named(GameRegistry.items.keySet(), id)
                    + "; tile entities " + named(GameRegistry.tileEntities.keySet(), id)
                    + "; messages " + (channel == null ? 0 : channel.messageCount())
                    + "; gui handler " + NetworkRegistry.INSTANCE.guiHandlers.containsKey(mod));
        }
        return lines;
    }

    private static List<String> named(java.util.Set<String> names, String id) {
        List<String> found = new ArrayList<>();
        for (String name : names) if (name.startsWith(id + ":")) found.add(name.substring(id.length() + 1));
        return found;
    }

    /** Calls each @Mod.EventHandler method of the mod that takes this event. */
    public void post(Object mod, Object event) {
        GameRegistry.activeModId = mod.getClass().getAnnotation(Mod.class).modid();
        for (Method method : mod.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.setAccessible(true);
                    method.invoke(mod, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public void postAll(Object event) {
        for (Object mod : mods) post(mod, event);
    }

    /** Class names on the classpath (folders and jars outside the Maven repository) whose bytes name the @Mod annotation. */
    private static List<String> discover() {
        List<String> found = new ArrayList<>();
        // Only the JVM classpath is scanned here. FML also loads mod jars from the game's mods
        // folder.
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            try {
                if (file.isDirectory()) {
                    Path root = file.toPath();
                    try (Stream<Path> walk = Files.walk(root)) {
                        for (Path path : (Iterable<Path>) walk::iterator) {
                            if (path.toString().endsWith(".class") && marked(Files.readAllBytes(path))) {
                                found.add(root.relativize(path).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", ""));
                            }
                        }
                    }
                } else if (file.getName().endsWith(".jar") && !entry.contains(File.separator + ".m2" + File.separator)) {
                    try (JarFile jar = new JarFile(file)) {
                        for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                            JarEntry jarEntry = entries.nextElement();
                            if (!jarEntry.getName().endsWith(".class")) continue;
                            try (InputStream in = jar.getInputStream(jarEntry)) {
                                if (marked(readAll(in))) found.add(jarEntry.getName().replace('/', '.').replaceAll("\\.class$", ""));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot scan " + entry, e);
            }
        }
        return found;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static boolean marked(byte[] bytes) {
        outer:
        for (int i = 0; i + MARK.length <= bytes.length; i++) {
            for (int j = 0; j < MARK.length; j++) if (bytes[i + j] != MARK[j]) continue outer;
            return true;
        }
        return false;
    }
}
