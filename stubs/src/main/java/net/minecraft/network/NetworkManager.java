// Host stand-in: Minecraft 1.7.10 connection of one side to the other (see HOST.md).
package net.minecraft.network;

public class NetworkManager {
    // host: the connection is carried by the host's side loader
}
