// Host stand-in: Minecraft 1.7.10 dedicated server: its world, player list and command manager (see HOST.md).
package net.minecraft.server;

import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.World;

public class MinecraftServer {
    private static MinecraftServer instance;
    public final World world;
    private final ServerConfigurationManager configurationManager = new ServerConfigurationManager();
    private final ServerCommandManager commandManager = new ServerCommandManager();

    public MinecraftServer(World world) {
        instance = this;
        this.world = world;
        net.minecraftforge.common.DimensionManager.setWorld(0, world);
    }

    public static MinecraftServer func_71276_C() {
        return instance;
    }

    public ServerConfigurationManager func_71203_ab() {
        return configurationManager;
    }

    public ServerCommandManager func_71187_D() {
        return commandManager;
    }

    public String[] func_71213_z() {
        return configurationManager.field_72404_b.stream().map(player -> player.func_70005_c_()).toArray(String[]::new);
    }

    /** Whether an integrated server is open to LAN; a dedicated server never is. */
    public boolean func_71344_c() {
        return false;
    }
}
