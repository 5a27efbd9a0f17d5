/*
 * Holds one player's saved state (game profile, name, group and balance) and writes it to and
 * reads it from NBT compounds. The EntityPlayer constructor fills profile, name and group from a
 * live player. The no-argument constructor followed by readFromNBT rebuilds the same fields from
 * storage. Balance starts at zero either way until read. Equality and hashing use only the name,
 * so two instances with different balances or groups count as the same player in sets and maps.
 */
package ru.bravazo.simplecore.mod.manager.player;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Objects;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.ResourceLocation;

import ru.bravazo.simplecore.api.nbt.INBTWritable;

@Getter
@ToString
@NoArgsConstructor
public class PlayerData implements INBTWritable {
    private GameProfile profile;
    private String name;
    private PlayerGroup group;
    /**
     * Kept as BigDecimal and saved through its string form so the decimal scale survives a save:
     * 12.50 is written as "12.50" and read back with scale 2.
     */
    private BigDecimal balance = BigDecimal.ZERO;

    public PlayerData(EntityPlayer player) {
        this.profile = player.func_146103_bH();
        this.name = player.func_70005_c_();
        // The group is resolved from the player's permissions once, at construction, and this
        // class never updates it afterwards.
        this.group = new PlayerGroup(player);
    }

    /**
     * Looks up the SKIN texture for the stored profile through the client SkinManager. When there
     * is no texture entry, or the manager gives no location, it falls back to the default resource
     * held in AbstractClientPlayer.
     */
    public ResourceLocation getSkinResource() {
        SkinManager skinManager = Minecraft.func_71410_x().func_152342_ad();
        Map textures = skinManager.func_152788_a(profile);
        MinecraftProfileTexture texture = (MinecraftProfileTexture) textures.get(MinecraftProfileTexture.Type.SKIN);
        ResourceLocation resource = null;
        if (texture != null) {
            resource = skinManager.func_152792_a(texture, MinecraftProfileTexture.Type.SKIN);
        }
        if (resource == null) {
            resource = AbstractClientPlayer.field_110314_b;
        }
        return resource;
    }

    @Override
    public void writeToNBT(NBTTagCompound compound) {
        NBTTagCompound compoundProfile = new NBTTagCompound();
        NBTUtil.func_152460_a(compoundProfile, profile);

        compound.func_74782_a("profile", compoundProfile);
        compound.func_74778_a("balance", balance.toString());
        compound.func_74778_a("name", name);
        compound.func_74782_a("group", group.toNBT());
    }

    @Override
    public void readFromNBT(NBTTagCompound compound) {
        profile = NBTUtil.func_152459_a(compound.func_74775_l("profile"));
        name = compound.func_74779_i("name");
        // A stored balance string that is not a valid decimal makes this constructor throw
        // NumberFormatException.
        balance = new BigDecimal(compound.func_74779_i("balance"));

        // Loading creates a fresh group filled from its own sub-compound, so no permission lookup
        // happens here.
        group = new PlayerGroup();
        group.readFromNBT(compound.func_74775_l("group"));
    }

    @Override
    public boolean equals(Object other) {
        // Compared by name only, which keeps it consistent with hashCode below.
        return other instanceof PlayerData && Objects.equals(name, ((PlayerData) other).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
