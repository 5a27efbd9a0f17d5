/*
 * Static helpers around ItemStack: building a stack from a "name@damage" string looked up in
 * Item.field_150901_e, comparing stacks, writing a stack array to an NBT list and reading it back,
 * spawning stacks as item entities in a world, and testing a stack's item against a class.
 * saveAllItems and loadAllItems work as a pair through the "Items" key and the "Slot" byte in each
 * entry. Dropping uses up the passed stack, because its field_77994_a count is driven down to
 * zero.
 */
package ru.bravazo.simplecore.api.util;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

import ru.bravazo.simplecore.mod.SimpleCore;

public class ItemStackHelper {

    /**
     * The trimmed input is split on "@". "stone@3" gives damage 3, while "stone", "stone@" (split
     * drops trailing empty parts) and "stone@x" all give -1, and text after a second "@" is
     * ignored. An empty Optional is returned whenever the lookup result is not an Item.
     */
    public static Optional<ItemStack> findInRegistry(String registryName) {
        String[] data = registryName.trim().split("@");
        Object found = Item.field_150901_e.func_82594_a(data[0]);
        if (found instanceof Item) {
            ItemStack stack = new ItemStack((Item) found);
            stack.func_77964_b(parseDamage(data));
            return Optional.of(stack);
        }
        return Optional.empty();
    }

    /**
     * Does the same lookup, but a missing item becomes a RuntimeException that names the input
     * string.
     */
    public static ItemStack findInRegistryUnsafe(String registryName) {
        return findInRegistry(registryName).orElseThrow(
                () -> new RuntimeException("Item " + registryName + " not found!"));
    }

    private static int parseDamage(String[] data) {
        if (data.length > 1) {
            try {
                return Integer.parseInt(data[1]);
            } catch (NumberFormatException e) {
                // The Object cast makes the whole array a single logging argument instead of
                // spreading it as varargs.
                SimpleCore.getInstance().getLogger().error("Failed to parse item damage: {}", (Object) data, e);
                return -1;
            }
        }
        return -1;
    }

    /**
     * This can change the stack: when func_77942_o reports false, a new empty compound is passed
     * to func_77982_d before func_77978_p is returned.
     */
    public static NBTTagCompound getPreparedTagCompound(ItemStack stack) {
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
        return stack.func_77978_p();
    }

    /**
     * Two nulls are equal and a single null is not. Otherwise the items must be the same instance,
     * and func_77960_j is compared only when func_77981_g or func_77984_f is true for the first
     * stack, so the second stack's flags are never consulted.
     */
    public static boolean equalsFast(@Nullable ItemStack stack, @Nullable ItemStack stackOther) {
        return (stack == null && stackOther == null) || (stack != null && stackOther != null
                && stack.func_77973_b() == stackOther.func_77973_b() && (!stack.func_77981_g() && !stack.func_77984_f()
                || stack.func_77960_j() == stackOther.func_77960_j()));
    }

    public static boolean equalsStrict(ItemStack stack, ItemStack stackOther) {
        // The && short-circuits, so ItemStack.func_77970_a runs only after the cheaper check has
        // passed.
        return equalsFast(stack, stackOther) && ItemStack.func_77970_a(stack, stackOther);
    }

    /**
     * Null entries are skipped, and each written entry keeps its array index in "Slot" so that
     * gaps survive the round trip. The index is cast to byte, so index 200 is stored as -56.
     */
    public static void saveAllItems(NBTTagCompound nbt, ItemStack[] stacks) {
        NBTTagList nbtTagList = new NBTTagList();
        for (int i = 0; i < stacks.length; ++i) {
            ItemStack stack = stacks[i];
            if (stack != null) {
                NBTTagCompound compoundSlot = new NBTTagCompound();
                compoundSlot.func_74774_a("Slot", (byte) i);
                stack.func_77955_b(compoundSlot);
                nbtTagList.func_74742_a(compoundSlot);
            }
        }
        nbt.func_74782_a("Items", nbtTagList);
    }

    /**
     * Only entries found in the list are assigned, so slots missing from it keep whatever the
     * array already held.
     */
    public static void loadAllItems(NBTTagCompound nbt, ItemStack[] stacks) {
        // 10 is the NBT type id of compound tags
        NBTTagList nbtTagList = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < nbtTagList.func_74745_c(); ++i) {
            NBTTagCompound compoundTagAt = nbtTagList.func_150305_b(i);
            // The mask undoes the byte cast and turns a stored -56 back into 200. Entries whose
            // slot does not fit this array are dropped.
            int slot = compoundTagAt.func_74771_c("Slot") & 255;
            if (slot < stacks.length) {
                stacks[slot] = ItemStack.func_77949_a(compoundTagAt);
            }
        }
    }

    public static void dropItemsAtPos(List<ItemStack> stacks, World world, int posX, int posY, int posZ) {
        stacks.forEach(stack -> dropItemAtPos(stack, world, posX, posY, posZ));
    }

    public static void dropItemsAtPos(List<ItemStack> stacks, World world, float posX, float posY, float posZ) {
        stacks.forEach(stack -> dropItemAtPos(stack, world, posX, posY, posZ));
    }

    /**
     * The int casts truncate toward zero, so 3.9 becomes 3 and -1.5 becomes -1. The float list
     * overload also reaches this method, through widening to double.
     */
    public static void dropItemAtPos(ItemStack stack, World world, double posX, double posY, double posZ) {
        dropItemAtPos(stack, world, (int) posX, (int) posY, (int) posZ);
    }

    /**
     * Returns at once when world.field_72995_K is true. Otherwise each offset lies in [0.1, 0.9),
     * and one set of offsets is shared by every entity this call spawns.
     */
    public static void dropItemAtPos(ItemStack stack, World world, int posX, int posY, int posZ) {
        if (world.field_72995_K) {
            return;
        }
        float offsetX = world.field_73012_v.nextFloat() * 0.8f + 0.1f;
        float offsetY = world.field_73012_v.nextFloat() * 0.8f + 0.1f;
        float offsetZ = world.field_73012_v.nextFloat() * 0.8f + 0.1f;
        // The stack is split into entities of 10 to 30 items, with the last capped at what
        // remains, so 45 items could drop as 30 and then 15. A count of zero or less spawns
        // nothing.
        while (stack.field_77994_a > 0) {
            int count = world.field_73012_v.nextInt(21) + 10;
            if (count > stack.field_77994_a) {
                count = stack.field_77994_a;
            }
            stack.field_77994_a -= count;
            EntityItem entityItem = new EntityItem(world, (float) posX + offsetX, (float) posY + offsetY,
                    (float) posZ + offsetZ, new ItemStack(stack.func_77973_b(), count, stack.func_77960_j()));
            // func_74737_b is called once per entity on the source stack's compound, and each
            // result is set on that entity's stack.
            if (stack.func_77942_o()) {
                entityItem.func_92059_d().func_77982_d((NBTTagCompound) stack.func_77978_p().func_74737_b());
            }
            // Each motion field gets a Gaussian draw scaled by 0.05, and field_70181_x also gets
            // 0.2 added, so its mean is 0.2 rather than 0.
            float motionScale = 0.05f;
            entityItem.field_70159_w = (float) world.field_73012_v.nextGaussian() * motionScale;
            entityItem.field_70181_x = (float) world.field_73012_v.nextGaussian() * motionScale + 0.2f;
            entityItem.field_70179_y = (float) world.field_73012_v.nextGaussian() * motionScale;
            world.func_72838_d(entityItem);
        }
    }

    public static <T> Optional<T> getItemInstanceOptional(ItemStack stack, Class<T> itemClass) {
        return Optional.ofNullable(getItemInstance(stack, itemClass));
    }

    /**
     * Returns null both for a null stack and for an item that is not an instance of itemClass,
     * which includes a null item because isInstance rejects null.
     */
    public static <T> T getItemInstance(ItemStack stack, Class<T> itemClass) {
        if (stack == null) {
            return null;
        }
        Item item = stack.func_77973_b();
        return itemClass.isInstance(item) ? itemClass.cast(item) : null;
    }

    /**
     * Runs the same test as getItemInstance but gives a boolean, and false for a null stack.
     */
    public static <T> boolean isItemInstance(ItemStack stack, Class<T> itemClass) {
        if (stack == null) {
            return false;
        }
        return itemClass.isInstance(stack.func_77973_b());
    }
}
