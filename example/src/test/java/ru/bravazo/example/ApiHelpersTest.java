/*
 * Unit tests that pin down the API helpers' behaviour without a running game. They cover NBT round
 * trips of positions, the lock state, lists, item tags and item arrays. They also cover fast and
 * strict item comparison, transfer and extraction for an InventoryCore and for a player's
 * inventory, and the string helpers. Three test items are registered once in static fields and
 * shared by every test: INGOT with the default stack limit, PLATE with a limit of 16, and TOOL
 * with a limit of 1 and 100 damage.
 */
package ru.bravazo.example;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.UUID;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

import ru.bravazo.simplecore.api.inventory.InventoryCore;
import ru.bravazo.simplecore.api.nbt.ArrayListNBTWritable;
import ru.bravazo.simplecore.api.nbt.NBTWrapper;
import ru.bravazo.simplecore.api.nbt.location.ChunkPos;
import ru.bravazo.simplecore.api.nbt.location.TileEntityLocation;
import ru.bravazo.simplecore.api.state.LockState;
import ru.bravazo.simplecore.api.util.InventoryUtils;
import ru.bravazo.simplecore.api.util.ItemStackHelper;
import ru.bravazo.simplecore.api.util.StringUtils;

/**
 * The rules the API's helpers rest on.
 */
class ApiHelpersTest {

    private static final Item INGOT = register(new Item(), "ingot");
    private static final Item PLATE = register(new Item().func_77625_d(16), "plate");
    private static final Item TOOL = register(new Item().func_77625_d(1).func_77656_e(100), "tool");

    private static Item register(Item item, String name) {
        GameRegistry.registerItem(item, name, "test");
        return item;
    }

    /**
     * A minimal anonymous InventoryCore whose change hook does nothing and which every player may
     * use.
     */
    private static InventoryCore inventory(int size) {
        return new InventoryCore(size) {
            @Override
            public void func_70296_d() {
            }

            @Override
            public boolean func_70300_a(EntityPlayer player) {
                return true;
            }
        };
    }

    /**
     * Adds up the stack sizes of the drops the inventory would produce, which gives the total
     * number of items it holds.
     */
    private static int count(InventoryCore inventory) {
        return InventoryUtils.generateDropsFromInventory(inventory).stream().mapToInt(stack -> stack.field_77994_a).sum();
    }

    @Test
    void nbtRoundTrips() {
        NBTTagCompound tag = new NBTTagCompound();
        new ChunkPos(-2, 3).writeToNBT(tag);
        TileEntityLocation location = new TileEntityLocation();
        location.setPosX(-5);
        location.setPosY(64);
        location.setDimensionId(-1);
        // The chunk position and the location share one tag, and both read back unchanged, so
        // their keys do not collide.
        location.writeToNBT(tag);
        TileEntityLocation read = new TileEntityLocation();
        read.readFromNBT(tag);
        assertEquals(new ChunkPos(-2, 3), ChunkPos.from(tag));
        assertEquals(location, read);
        // Block coordinates -1 and 17 fall in chunks -1 and 1, because chunks are 16 blocks wide.
        assertEquals(new ChunkPos(-1, 1), ChunkPos.from(-1, 17));

        LockState lock = new LockState();
        lock.toggle();
        // A single toggle of a new LockState gives a locked state, and that state survives toNBT.
        assertTrue(new LockState(lock.toNBT()).isLocked());

        ArrayListNBTWritable<ChunkPos> chunks = new ArrayListNBTWritable<>("chunks", ChunkPos.class);
        chunks.addAll(Arrays.asList(new ChunkPos(1, 2), new ChunkPos(0, -1)));
        NBTTagCompound list = new NBTTagCompound();
        chunks.writeToNBT(list);
        ArrayListNBTWritable<ChunkPos> readChunks = new ArrayListNBTWritable<>("chunks", ChunkPos.class);
        readChunks.readFromNBT(list);
        assertEquals(chunks, readChunks);
        chunks.clear();
        NBTTagCompound emptied = new NBTTagCompound();
        chunks.writeToNBT(emptied);
        // readChunks still held two entries, so this checks that reading an empty list clears them
        // rather than leaving the old ones.
        readChunks.readFromNBT(emptied);
        assertTrue(readChunks.isEmpty(), "an emptied list reads back empty");

        ItemStack stack = new ItemStack(INGOT);
        NBTWrapper.of(stack).setString("owner", "alice");
        assertEquals("alice", NBTWrapper.of(stack).getString("owner"));
        // A missing key yields null rather than 0.
        assertNull(NBTWrapper.of(stack).getInt("owner-less"));

        // A 200-slot array with a stack at index 150 checks that slot indices this high survive
        // the save and the load.
        ItemStack[] stacks = new ItemStack[200];
        stacks[0] = stack;
        stacks[150] = new ItemStack(PLATE, 3);
        NBTTagCompound items = new NBTTagCompound();
        ItemStackHelper.saveAllItems(items, stacks);
        ItemStack[] loaded = new ItemStack[200];
        ItemStackHelper.loadAllItems(items, loaded);
        assertTrue(ItemStackHelper.equalsStrict(stack, loaded[0]));
        assertEquals("3xplate", loaded[150].field_77994_a + "x" + (loaded[150].func_77973_b() == PLATE ? "plate" : "?"));
    }

    @Test
    void itemStackEquality() {
        ItemStack tagged = new ItemStack(INGOT);
        NBTWrapper.of(tagged).setString("owner", "alice");
        assertTrue(ItemStackHelper.equalsFast(null, null));
        assertFalse(ItemStackHelper.equalsFast(tagged, null));
        // INGOT has no max damage, so its damage values 0 and 3 are ignored, and stack size is
        // ignored as well; TOOL is damageable, so its damage counts.
        assertTrue(ItemStackHelper.equalsFast(new ItemStack(INGOT, 1, 0), new ItemStack(INGOT, 5, 3)), "damage counts only for damageable items");
        assertFalse(ItemStackHelper.equalsFast(new ItemStack(TOOL, 1, 0), new ItemStack(TOOL, 1, 3)));
        // equalsFast ignores the "owner" tag, while equalsStrict compares tags.
        assertTrue(ItemStackHelper.equalsFast(tagged, new ItemStack(INGOT)));
        assertFalse(ItemStackHelper.equalsStrict(tagged, new ItemStack(INGOT)));
    }

    @Test
    void inventoriesMergeAndExtract() {
        InventoryCore inventory = inventory(3);
        inventory.func_70299_a(1, new ItemStack(PLATE, 10));
        // Starting at slot 0, the 20 plates fill empty slot 0 up to the limit of 16, and the other
        // 4 raise slot 1 from 10 to 14, so 0 come back.
        assertEquals(0, InventoryUtils.transferItemTo(inventory, new ItemStack(PLATE, 20), 0, false));
        assertEquals(16, inventory.func_70301_a(0).field_77994_a, "a new stack holds at most the item's limit");
        assertEquals(14, inventory.func_70301_a(1).field_77994_a, "the rest tops up the equal stack");
        // In the simulation, slot 1 takes 2 more (14 to 16) and empty slot 2 takes 16, so 40 - 2 -
        // 16 = 22 are left over.
        assertEquals(22, InventoryUtils.transferItemTo(inventory, new ItemStack(PLATE, 40), 0, true), "what does not fit comes back");
        assertNull(inventory.func_70301_a(2), "a simulation changes nothing");

        // 20 of the 16 + 14 = 30 plates are taken, which leaves 10.
        assertEquals(20, inventory.extractItem(new ItemStack(PLATE, 20), false).field_77994_a);
        assertEquals(10, count(inventory), "only the amount asked is taken");
        // Only 10 remain, so a request for 11 returns null, and the partial take is restored.
        assertNull(inventory.extractItem(new ItemStack(PLATE, 11), false));
        assertEquals(10, count(inventory), "a short extraction is put back");

        EntityPlayer player = new EntityOtherPlayerMP(new World(false), new GameProfile(UUID.randomUUID(), "alice"));
        player.field_71071_by.field_70462_a[0] = new ItemStack(PLATE, 10);
        player.field_71071_by.field_70462_a[3] = new ItemStack(PLATE, 7);
        // The player holds 10 + 7 = 17 plates; counted in units of the given stack's size of 5,
        // that makes 3.
        assertEquals(3, InventoryUtils.countPlayerItems(player, new ItemStack(PLATE, 5)));
        // Slot 0's 10 plates go first, then 2 of the 7 in slot 3, which leaves 5 there.
        assertEquals(12, InventoryUtils.extractItemFromPlayer(player, new ItemStack(PLATE, 12), false).field_77994_a);
        assertNull(player.field_71071_by.field_70462_a[0]);
        assertEquals(5, player.field_71071_by.field_70462_a[3].field_77994_a);
        // Asking for 6 when only 5 remain returns null, and the 5 stay put.
        assertNull(InventoryUtils.extractItemFromPlayer(player, new ItemStack(PLATE, 6), false));
        assertEquals(5, InventoryUtils.countPlayerItems(player, new ItemStack(PLATE, 1)), "a short extraction is given back");
    }

    @Test
    void stringConversions() {
        assertEquals("oreCopper", StringUtils.snakeToCamel("ore_copper"));
        assertEquals("tile_entity_generator", StringUtils.camelToSnakeCase("TileEntityGenerator"));
        // The last piece holds whatever is left, so here it is one character long.
        assertArrayEquals(new String[]{"abc", "def", "g"}, StringUtils.splitByLength("abcdefg", 3));
        // dependName picks one of its three forms from the number: 1 and 101 give the first, 22
        // and 13.5 the second, and 12 and 0 the third.
        assertEquals(Arrays.asList("one", "few", "many", "many", "one", "few"), Arrays.asList(
            StringUtils.dependName(1, "one", "few", "many"), StringUtils.dependName(22, "one", "few", "many"),
            StringUtils.dependName(12, "one", "few", "many"), StringUtils.dependName(0, "one", "few", "many"),
            StringUtils.dependName(101, "one", "few", "many"), StringUtils.dependName(new BigDecimal("13.5"), "one", "few", "many")));
    }
}
