// Host stand-in: Minecraft 1.7.10 resource read from one stream (see HOST.md).
package net.minecraft.client.resources;

import java.io.InputStream;

public class SimpleResource implements IResource {
    private final InputStream stream;

    public SimpleResource(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public InputStream func_110527_b() {
        return stream;
    }
}
