// Host stand-in: Minecraft 1.7.10 resource location: domain and path (see HOST.md).
package net.minecraft.util;

public class ResourceLocation {
    private final String field_110626_a;
    private final String field_110625_b;

    /**
     * Minecraft turns a null or empty domain into "minecraft", but this stub keeps it as given.
     */
    public ResourceLocation(String domain, String path) {
        this.field_110626_a = domain;
        this.field_110625_b = path;
    }

    public String func_110623_a() {
        return field_110625_b;
    }

    public String func_110624_b() {
        return field_110626_a;
    }

    @Override
    public String toString() {
        return field_110626_a + ":" + field_110625_b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
