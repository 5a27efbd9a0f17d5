// Host stand-in: Minecraft 1.7.10 server side play handler of one player (see HOST.md).
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {
    public final NetworkManager field_147371_a;
    public EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(NetworkManager network, EntityPlayerMP player) {
        this.field_147371_a = network;
        this.field_147369_b = player;
    }

    public void func_147359_a(Packet packet) {
        // host: the packet is not sent; the host carries tile entity descriptions with block changes
    }
}
