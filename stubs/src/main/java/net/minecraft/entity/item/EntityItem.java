// Host stand-in: Minecraft 1.7.10 item entity: a stack lying in the world (see HOST.md).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    public float field_70290_d;
    private ItemStack stack;

    public EntityItem(World world, double x, double y, double z) {
        super(world);
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        this.field_70290_d = (float) (Math.random() * Math.PI * 2.0D);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        this.stack = stack;
    }

    /**
     * Gives null until a stack is set, where Minecraft falls back to a stone stack.
     */
    public ItemStack func_92059_d() {
        return stack;
    }

    public void func_92058_a(ItemStack stack) {
        this.stack = stack;
    }
}
