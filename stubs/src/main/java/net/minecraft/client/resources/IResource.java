// Host stand-in: Minecraft 1.7.10 resource (see HOST.md).
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
    InputStream func_110527_b();
}
