// Host stand-in: Minecraft 1.7.10 living entity: health and held item (see HOST.md).
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private float health = 20.0F;

    public EntityLivingBase(World world) {
        super(world);
    }

    public float func_110143_aJ() {
        return health;
    }

    public abstract ItemStack func_70694_bm();

    public abstract void func_70062_b(int slot, ItemStack stack);
}
