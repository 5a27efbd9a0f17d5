// Host stand-in: Minecraft 1.7.10 player list of the server (see HOST.md).
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;

public class ServerConfigurationManager {
    public final List<EntityPlayerMP> field_72404_b = new ArrayList<>();

    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP player : field_72404_b) if (player.func_70005_c_().equalsIgnoreCase(name)) return player;
        return null;
    }
}
