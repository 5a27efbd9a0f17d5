// Host stand-in: Minecraft 1.7.10 player inventory: 36 main slots (0..8 hotbar), 4 armor slots, held slot, cursor stack (see HOST.md).
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    public boolean field_70459_e;
    private ItemStack field_70457_g;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
    }

    public ItemStack func_70445_o() {
        return field_70457_g;
    }

    public void func_70437_b(ItemStack stack) {
        this.field_70457_g = stack;
    }

    public boolean func_70441_a(ItemStack stack) {
        // The creative flag is never read here, so a stack that does not fit stays partly in the
        // argument and gives false, while Minecraft empties it and returns true for a creative
        // player.
        if (stack == null || stack.field_77994_a <= 0 || stack.func_77973_b() == null) return false;
        int limit = Math.min(stack.func_77976_d(), func_70297_j_());
        if (stack.func_77985_e()) {
            for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
                ItemStack inSlot = field_70462_a[i];
                if (inSlot != null && inSlot.func_77973_b() == stack.func_77973_b() && inSlot.func_77985_e()
                        && (!inSlot.func_77981_g() || inSlot.func_77960_j() == stack.func_77960_j())
                        && ItemStack.func_77970_a(inSlot, stack)) {
                    int moved = Math.min(stack.field_77994_a, limit - inSlot.field_77994_a);
                    if (moved > 0) {
                        inSlot.field_77994_a += moved;
                        inSlot.field_77992_b = 5;
                        stack.field_77994_a -= moved;
                    }
                }
            }
        }
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            if (field_70462_a[i] == null) {
                ItemStack placed = stack.func_77946_l();
                placed.field_77994_a = Math.min(stack.field_77994_a, limit);
                placed.field_77992_b = 5;
                field_70462_a[i] = placed;
                stack.field_77994_a -= placed.field_77994_a;
            }
        }
        if (stack.field_77994_a < 0) stack.field_77994_a = 0;
        func_70296_d();
        return stack.field_77994_a == 0;
    }

    private ItemStack[] arrayOf(int index) {
        return index < field_70462_a.length ? field_70462_a : field_70460_b;
    }

    private int indexIn(int index) {
        return index < field_70462_a.length ? index : index - field_70462_a.length;
    }

    public int func_70302_i_() {
        return field_70462_a.length + field_70460_b.length;
    }

    public ItemStack func_70301_a(int index) {
        // An index below 0 or above 39 gives null here, while Minecraft indexes the arrays
        // directly and throws.
        if (index < 0 || index >= func_70302_i_()) return null;
        return arrayOf(index)[indexIn(index)];
    }

    public ItemStack func_70298_a(int index, int amount) {
        ItemStack[] array = arrayOf(index);
        int i = indexIn(index);
        ItemStack stack = array[i];
        if (stack == null) return null;
        if (stack.field_77994_a <= amount) {
            array[i] = null;
            func_70296_d();
            return stack;
        }
        ItemStack split = stack.func_77979_a(amount);
        if (stack.field_77994_a == 0) array[i] = null;
        func_70296_d();
        return split;
    }

    public ItemStack func_70304_b(int index) {
        ItemStack[] array = arrayOf(index);
        int i = indexIn(index);
        ItemStack stack = array[i];
        array[i] = null;
        return stack;
    }

    public void func_70299_a(int index, ItemStack stack) {
        arrayOf(index)[indexIn(index)] = stack;
        func_70296_d();
    }

    public String func_145825_b() {
        return "container.inventory";
    }

    public boolean func_145818_k_() {
        return false;
    }

    public int func_70297_j_() {
        return 64;
    }

    public void func_70296_d() {
        this.field_70459_e = true;
    }

    public boolean func_70300_a(EntityPlayer player) {
        return !field_70458_d.field_70128_L && player.func_70092_e(field_70458_d.field_70165_t, field_70458_d.field_70163_u, field_70458_d.field_70161_v) <= 64.0D;
    }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }
}
