// Host stand-in: Minecraft 1.7.10 item stack: item, size, damage and tag compound (see HOST.md).
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public int field_77994_a;
    public int field_77992_b;
    public NBTTagCompound field_77990_d;
    private Item field_151002_e;
    private int field_77991_e;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.field_151002_e = item;
        this.field_77994_a = size;
        this.field_77991_e = Math.max(damage, 0);
    }

    private ItemStack() {
    }

    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        ItemStack stack = new ItemStack();
        stack.readFromNBT(nbt);
        return stack.field_151002_e != null ? stack : null;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74777_a("id", (short) Item.func_150891_b(field_151002_e));
        nbt.func_74774_a("Count", (byte) field_77994_a);
        nbt.func_74777_a("Damage", (short) field_77991_e);
        if (field_77990_d != null) nbt.func_74782_a("tag", field_77990_d);
        return nbt;
    }

    private void readFromNBT(NBTTagCompound nbt) {
        this.field_151002_e = Item.func_150899_d(nbt.func_74765_d("id"));
        this.field_77994_a = nbt.func_74771_c("Count");
        this.field_77991_e = Math.max(nbt.func_74765_d("Damage"), 0);
        if (nbt.func_150297_b("tag", 10)) this.field_77990_d = (NBTTagCompound) nbt.func_74775_l("tag").func_74737_b();
    }

    public Item func_77973_b() {
        return field_151002_e;
    }

    public int func_77960_j() {
        return field_77991_e;
    }

    public void func_77964_b(int damage) {
        this.field_77991_e = Math.max(damage, 0);
    }

    public int func_77976_d() {
        return field_151002_e.field_77777_bU;
    }

    public boolean func_77981_g() {
        return field_151002_e.field_77787_bX;
    }

    /**
     * An Unbreakable tag is not checked, unlike Minecraft, where a stack with that tag set counts
     * as not damageable.
     */
    public boolean func_77984_f() {
        return field_151002_e.field_77699_b > 0;
    }

    public boolean func_77985_e() {
        return func_77976_d() > 1 && (!func_77984_f() || field_77991_e == 0);
    }

    public boolean func_77942_o() {
        return field_77990_d != null;
    }

    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.field_77990_d = tag;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        return copy;
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = new ItemStack(field_151002_e, amount, field_77991_e);
        if (field_77990_d != null) split.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        this.field_77994_a -= amount;
        return split;
    }

    public boolean func_77969_a(ItemStack other) {
        return other != null && field_151002_e == other.field_151002_e && field_77991_e == other.field_77991_e;
    }

    public static boolean func_77970_a(ItemStack first, ItemStack second) {
        if (first == null && second == null) return true;
        if (first == null || second == null) return false;
        if (first.field_77990_d == null) return second.field_77990_d == null;
        return first.field_77990_d.equals(second.field_77990_d);
    }

    public String func_82833_r() {
        if (field_77990_d != null && field_77990_d.func_150297_b("display", 10)) {
            NBTTagCompound display = field_77990_d.func_74775_l("display");
            if (display.func_150297_b("Name", 8)) return display.func_74779_i("Name");
        }
        return field_151002_e.func_77653_i(this);
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + (field_151002_e == null ? "null" : field_151002_e.func_77658_a()) + "@" + field_77991_e;
    }
}
