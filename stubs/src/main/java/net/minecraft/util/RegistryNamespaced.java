// Host stand-in: Minecraft 1.7.10 registry of objects by "domain:name" and by numeric id (see HOST.md).
package net.minecraft.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class RegistryNamespaced {
    private final Map<String, Object> byName = new HashMap<>();
    private final Map<Object, Integer> ids = new IdentityHashMap<>();
    private final List<Object> byId = new ArrayList<>();

    private static String namespaced(String name) {
        return name.indexOf(':') == -1 ? "minecraft:" + name : name;
    }

    public void func_148756_a(int id, String name, Object object) {
        while (byId.size() <= id) byId.add(null);
        byId.set(id, object);
        ids.put(object, id);
        byName.put(namespaced(name), object);
    }

    /**
     * A null name gives null here; Minecraft namespaces the name first and throws.
     */
    public Object func_82594_a(String name) {
        return name == null ? null : byName.get(namespaced(name));
    }

    public int func_148757_b(Object object) {
        Integer id = ids.get(object);
        return id != null ? id : -1;
    }

    public Object func_148754_a(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }
}
