// Host stand-in: Minecraft 1.7.10 the client's own player (see HOST.md).
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.stats.StatFileWriter;
import net.minecraft.util.IChatComponent;

public class EntityClientPlayerMP extends AbstractClientPlayer {
    private final StatFileWriter statFileWriter = new StatFileWriter();

    public EntityClientPlayerMP(WorldClient world, GameProfile profile) {
        super(world, profile);
    }

    @Override
    public void func_145747_a(IChatComponent component) {
        host.Client.show(component);
    }

    public StatFileWriter func_146107_m() {
        return statFileWriter;
    }

    public void func_71165_d(String message) {
        // host: the chat line or command goes to the server as this player's chat.
        host.Client.chat(message);
    }
}
