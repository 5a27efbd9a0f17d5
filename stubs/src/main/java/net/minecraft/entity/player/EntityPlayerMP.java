// Host stand-in: Minecraft 1.7.10 server-side player: network handler, chat and container sync (see HOST.md).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.inventory.Container;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public final MinecraftServer field_71133_b;
    public NetHandlerPlayServer field_71135_a;

    public EntityPlayerMP(MinecraftServer server, World world, GameProfile profile) {
        super(world, profile);
        this.field_71133_b = server;
        this.field_71135_a = new NetHandlerPlayServer(null, this);
    }

    public void func_145747_a(IChatComponent component) {
        host.Net.hostToClient(this, "chat", host.Server.render(component));
    }

    public void func_71120_a(Container container) {
        // host: what changed in the player's windows, inventory and cursor goes to its client now
        host.ServerPlay.sync(this);
    }

    public void func_71053_j() {
        host.Net.hostToClient(this, "closewindow", "");
        this.field_71070_bA.func_75134_a(this);
        this.field_71070_bA = this.field_71069_bz;
    }
}
