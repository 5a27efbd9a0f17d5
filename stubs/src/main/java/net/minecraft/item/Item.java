// Host stand-in: Minecraft 1.7.10 item: stack limit, damage, subtypes, names and the item registry field (see HOST.md).
package net.minecraft.item;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item {
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();
    static final Map<Block, Item> BLOCK_ITEMS = new IdentityHashMap<>();
    protected static Random field_77697_d = new Random();
    protected int field_77777_bU = 64;
    protected int field_77699_b;
    protected boolean field_77787_bX;
    protected boolean canRepair = true;
    protected String field_111218_cA;
    protected String field_77774_bZ;
    protected CreativeTabs field_77701_a;

    public static int func_150891_b(Item item) {
        return item == null ? 0 : field_150901_e.func_148757_b(item);
    }

    public static Item func_150899_d(int id) {
        return (Item) field_150901_e.func_148754_a(id);
    }

    /**
     * Finds only an ItemBlock built for this block, registered or not, while Minecraft looks the
     * item up in the registry by the block's name.
     */
    public static Item func_150898_a(Block block) {
        return BLOCK_ITEMS.get(block);
    }

    public Item func_77625_d(int maxStackSize) {
        this.field_77777_bU = maxStackSize;
        return this;
    }

    public Item func_77656_e(int maxDamage) {
        this.field_77699_b = maxDamage;
        return this;
    }

    public Item func_77627_a(boolean hasSubtypes) {
        this.field_77787_bX = hasSubtypes;
        return this;
    }

    public Item setNoRepair() {
        this.canRepair = false;
        return this;
    }

    public Item func_77655_b(String unlocalizedName) {
        this.field_77774_bZ = unlocalizedName;
        return this;
    }

    public Item func_111206_d(String textureName) {
        this.field_111218_cA = textureName;
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.field_77701_a = tab;
        return this;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
    }

    public boolean func_77623_v() {
        return false;
    }

    /** The colour the item's icon is drawn in, for each render pass. */
    public int func_82790_a(ItemStack stack, int pass) {
        return 16777215;
    }

    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public String func_77658_a() {
        return "item." + field_77774_bZ;
    }

    /**
     * The stack argument is ignored and the name comes from func_77658_a alone, while Minecraft
     * names by the stack's own unlocalized name.
     */
    public String func_77653_i(ItemStack stack) {
        return StatCollector.func_74838_a(func_77658_a() + ".name").trim();
    }
}
