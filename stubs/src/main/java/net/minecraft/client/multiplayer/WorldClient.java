// Host stand-in: Minecraft 1.7.10 client world (see HOST.md).
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
    public WorldClient() {
        super(true);
    }

    public void func_72882_A() {
        // host: tells the server this client is leaving.
        host.Net.hostToServer("disconnect", "");
    }
}
