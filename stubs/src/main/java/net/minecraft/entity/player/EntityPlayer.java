// Host stand-in: Minecraft 1.7.10 player: profile, inventory, own and open container, capabilities (see HOST.md).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz;
    public Container field_71070_bA;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    private final GameProfile field_146106_i;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.field_146106_i = profile;
        // A profile without an id leaves the entity's existing id in place, unlike Minecraft,
        // which then derives an id from the profile's name.
        if (profile.getId() != null) this.field_96093_i = profile.getId();
        this.field_71069_bz = new ContainerPlayer(field_71071_by);
        this.field_71070_bA = field_71069_bz;
    }

    public GameProfile func_146103_bH() {
        return field_146106_i;
    }

    public String func_70005_c_() {
        return field_146106_i.getName();
    }

    /** Forge: the name as shown, after the NameFormat handlers on the Forge bus. */
    public String getDisplayName() {
        PlayerEvent.NameFormat event = new PlayerEvent.NameFormat(this, func_70005_c_());
        MinecraftForge.EVENT_BUS.post(event);
        return event.displayname;
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public ItemStack func_70694_bm() {
        return field_71071_by.func_70448_g();
    }

    public void func_70062_b(int slot, ItemStack stack) {
        if (slot == 0) {
            field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
        } else {
            field_71071_by.field_70460_b[slot - 1] = stack;
        }
    }

    public void func_146105_b(IChatComponent component) {
        func_145747_a(component);
    }

    /**
     * The randomly flag is ignored and the item spawns with no throw motion or pickup delay,
     * unlike Minecraft, which throws or scatters it and delays its pickup.
     */
    public EntityItem func_71019_a(ItemStack stack, boolean randomly) {
        if (stack == null || stack.field_77994_a == 0) return null;
        EntityItem entityItem = new EntityItem(field_70170_p, field_70165_t, field_70163_u + 1.32D, field_70161_v, stack);
        if (field_70170_p != null) field_70170_p.func_72838_d(entityItem);
        return entityItem;
    }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        if (this instanceof EntityPlayerMP) host.ServerPlay.openGui((EntityPlayerMP) this, mod, modGuiId, world, x, y, z);
        else host.ClientPlay.openGui(mod, modGuiId, x, y, z, 0);
    }

    public void func_71053_j() {
        this.field_71070_bA = this.field_71069_bz;
    }
}
