// Host stand-in: Minecraft 1.7.10 NBT helpers: game profile to and from a compound (see HOST.md).
package net.minecraft.nbt;

import com.mojang.authlib.GameProfile;
import java.util.UUID;

public final class NBTUtil {
    /**
     * Unlike Minecraft, neither method here handles Properties, and an empty Name is not treated
     * as absent.
     */
    public static GameProfile func_152459_a(NBTTagCompound compound) {
        String name = compound.func_150297_b("Name", 8) ? compound.func_74779_i("Name") : null;
        UUID id = null;
        if (compound.func_150297_b("Id", 8)) {
            try {
                id = UUID.fromString(compound.func_74779_i("Id"));
            } catch (IllegalArgumentException e) {
                id = null;
            }
        }
        if (name == null && id == null) return null;
        return new GameProfile(id, name);
    }

    public static NBTTagCompound func_152460_a(NBTTagCompound compound, GameProfile profile) {
        if (profile.getName() != null && !profile.getName().isEmpty()) compound.func_74778_a("Name", profile.getName());
        if (profile.getId() != null) compound.func_74778_a("Id", profile.getId().toString());
        return compound;
    }
}
