// Host stand-in: Minecraft 1.7.10 another player as a client sees him (see HOST.md).
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityOtherPlayerMP extends AbstractClientPlayer {
    public EntityOtherPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }

    @Override
    public void func_145747_a(IChatComponent component) {
        // host: chat sent to another player is not shown on this client.
    }
}
