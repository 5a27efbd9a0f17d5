// Host stand-in: what a player does on the server (give, hold, use, place, break, sneak, clicks, close, inventory),
// player.openGui through the mod's IGuiHandler, and the sync of windows, inventories and blocks to the clients (see HOST.md).
package host;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ServerPlay {
    /** What each player's client was last sent: window slots, inventory slots, cursor, held slot. */
    private static final Map<String, Map<String, String>> SENT = new HashMap<>();
    private static final Map<String, Integer> WINDOWS = new HashMap<>();

    static void act(EntityPlayerMP player, String verb, String[] args) {
        World world = player.field_70170_p;
        switch (verb) {
            case "give":
                Item item = item(args[0]);
                ItemStack stack = new ItemStack(item, args.length > 1 ? Integer.parseInt(args[1]) : 1, args.length > 2 ? Integer.parseInt(args[2]) : 0);
                if (!player.field_71071_by.func_70441_a(stack)) player.func_71019_a(stack, false);
                break;
            case "hold":
                player.field_71071_by.field_70461_c = Integer.parseInt(args[0]);
                break;
            case "sneak":
                player.func_70095_a(args[0].equals("on"));
                break;
            case "use":
                ItemStack held = player.func_70694_bm();
                if (args.length < 3) {
                    if (held != null) setHeld(player, held.func_77973_b().func_77659_a(held, world, player));
                    break;
                }
                int x = Integer.parseInt(args[0]), y = Integer.parseInt(args[1]), z = Integer.parseInt(args[2]);
                int side = args.length > 3 ? Integer.parseInt(args[3]) : 1;
                // The hit point is always 0.5, 0.5, 0.5 on the face, not the spot the player aimed
                // at as in Minecraft.
                if (held != null && held.func_77973_b().onItemUseFirst(held, player, world, x, y, z, side, 0.5F, 0.5F, 0.5F)) break;
                Block block = world.func_147439_a(x, y, z);
                if ((!player.func_70093_af() || held == null) && block != null
                        && block.func_149727_a(world, x, y, z, player, side, 0.5F, 0.5F, 0.5F)) break;
                // After a block click that nothing handles, this goes straight to the item's
                // right-click, where Minecraft's server would first try the item's onItemUse on
                // the clicked face; onItemUse is never called here.
                if (held != null) setHeld(player, held.func_77973_b().func_77659_a(held, world, player));
                break;
            case "place":
                place(player, Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
                break;
            case "break":
                int bx = Integer.parseInt(args[0]), by = Integer.parseInt(args[1]), bz = Integer.parseInt(args[2]);
                Block broken = world.func_147439_a(bx, by, bz);
                if (broken == null || broken == Blocks.field_150350_a) throw new IllegalArgumentException("no block at " + bx + " " + by + " " + bz);
                world.func_147468_f(bx, by, bz);
                // The drop is always one item of the block itself with damage 0, where Minecraft
                // asks the block what it drops, how many and with which damage.
                Item dropped = Item.func_150898_a(broken);
                if (dropped != null) world.func_72838_d(new EntityItem(world, bx + 0.5, by + 0.5, bz + 0.5, new ItemStack(dropped)));
                break;
            case "power":
                // the redstone power a wire at X Y Z would get from its neighbours
                int px = Integer.parseInt(args[0]), py = Integer.parseInt(args[1]), pz = Integer.parseInt(args[2]);
                Net.server.out.accept("[server] power at " + px + " " + py + " " + pz + ": " + world.func_94577_B(px, py, pz));
                break;
            case "pickup":
                // the player walks over the items lying in the world: each that fits goes into the inventory
                for (Entity entity : new java.util.ArrayList<>(world.field_72996_f)) {
                    if (entity instanceof EntityItem && player.field_71071_by.func_70441_a(((EntityItem) entity).func_92059_d())) world.field_72996_f.remove(entity);
                }
                break;
            case "inv":
                StringBuilder text = new StringBuilder("[" + player.func_70005_c_() + "] inventory:");
                for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
                    ItemStack slot = player.field_71071_by.func_70301_a(i);
                    if (slot != null) text.append(' ').append(i).append('=').append(describe(slot));
                }
                Net.server.out.accept(text + " (held slot " + player.field_71071_by.field_70461_c + ")");
                break;
            default:
                throw new IllegalArgumentException("unknown action: " + verb);
        }
    }

    private static void place(EntityPlayerMP player, int x, int y, int z) {
        ItemStack held = player.func_70694_bm();
        if (held == null || !(held.func_77973_b() instanceof ItemBlock)) throw new IllegalArgumentException("not holding a block");
        World world = player.field_70170_p;
        Block block = ((ItemBlock) held.func_77973_b()).field_150939_a;
        world.func_147465_d(x, y, z, block, held.func_77960_j(), 3);
        block.func_149689_a(world, x, y, z, player, held);
        held.field_77994_a--;
        if (held.field_77994_a <= 0) setHeld(player, null);
    }

    private static void setHeld(EntityPlayer player, ItemStack stack) {
        player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, stack != null && stack.field_77994_a <= 0 ? null : stack);
    }

    /** An item by registry name: "modid:name", or a bare name of any mod. */
    static Item item(String name) {
        Item item = GameRegistry.items.get(name);
        if (item == null) {
            for (Map.Entry<String, Item> entry : GameRegistry.items.entrySet()) {
                if (entry.getKey().endsWith(":" + name)) item = entry.getValue();
            }
        }
        if (item == null) throw new IllegalArgumentException("unknown item " + name);
        return item;
    }

    static String name(Item item) {
        for (Map.Entry<String, Item> entry : GameRegistry.items.entrySet()) if (entry.getValue() == item) return entry.getKey();
        return String.valueOf(item);
    }

    static String describe(ItemStack stack) {
        return stack.field_77994_a + "x" + name(stack.func_77973_b()) + (stack.func_77960_j() != 0 ? "@" + stack.func_77960_j() : "");
    }

    /** FML's openGui on the server: the container from the mod's handler, a new window id, the client told to open it. */
    public static void openGui(EntityPlayerMP player, Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.guiHandlers.get(mod);
        Object element = handler == null ? null : handler.getServerGuiElement(id, player, world, x, y, z);
        if (!(element instanceof Container)) return;
        if (player.field_71070_bA != player.field_71069_bz) player.func_71053_j();
        int window = WINDOWS.merge(player.func_70005_c_(), 1, (a, b) -> a % 100 + 1);
        Container container = (Container) element;
        container.field_75152_c = window;
        // The player is put on the listener list directly, where Minecraft goes through
        // addCraftingToCrafters, which also sends the whole window; here the sync call below sends
        // it instead.
        container.field_75149_d.add(player);
        player.field_71070_bA = container;
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("mod", mod.getClass().getAnnotation(Mod.class).modid());
        tag.func_74768_a("id", id);
        tag.func_74768_a("x", x);
        tag.func_74768_a("y", y);
        tag.func_74768_a("z", z);
        tag.func_74768_a("window", window);
        Net.hostToClient(player, "opengui", tag);
        sync(player);
    }

    /** The client closed its window. */
    static void closed(EntityPlayerMP player, int window) {
        Container container = player.field_71070_bA;
        // A close that names another window is ignored, where Minecraft's server closes whatever
        // window is open whatever id the client sent.
        if (container == player.field_71069_bz || container.field_75152_c != window) return;
        container.func_75134_a(player);
        container.field_75149_d.remove(player);
        player.field_71070_bA = player.field_71069_bz;
    }

    static void click(EntityPlayerMP player, NBTTagCompound tag) {
        Container container = player.field_71070_bA;
        if (container.field_75152_c != tag.func_74762_e("window")) return;
        ItemStack result = container.func_75144_a(tag.func_74762_e("slot"), tag.func_74762_e("button"), tag.func_74762_e("mode"), player);
        // the client guessed the click right: only what changed goes back; else the whole window is sent again
        String mine = result == null ? null : result.func_77955_b(new NBTTagCompound()).toString();
        if (!Objects.equals(mine, tag.func_74764_b("result") ? tag.func_74775_l("result").toString() : null)) SENT.remove(player.func_70005_c_());
    }

    static void forget(EntityPlayerMP player) {
        SENT.remove(player.func_70005_c_());
    }

    /** Sends each player what changed in its open window, inventory and cursor since the last sync. */
    static void syncAll() {
        for (EntityPlayerMP player : Net.players()) sync(player);
    }

    public static void sync(EntityPlayerMP player) {
        Map<String, String> sent = SENT.computeIfAbsent(player.func_70005_c_(), name -> new HashMap<>());
        Container container = player.field_71070_bA;
        container.func_75142_b();
        if (container != player.field_71069_bz) {
            for (int i = 0; i < container.field_75151_b.size(); i++) {
                send(player, sent, "slot", container.field_75152_c, i, container.func_75139_a(i).func_75211_c());
            }
        }
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) send(player, sent, "invslot", 0, i, player.field_71071_by.func_70301_a(i));
        send(player, sent, "cursor", 0, 0, player.field_71071_by.func_70445_o());
        String held = String.valueOf(player.field_71071_by.field_70461_c);
        if (!held.equals(sent.put("held", held))) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74768_a("slot", player.field_71071_by.field_70461_c);
            Net.hostToClient(player, "held", tag);
        }
    }

    private static void send(EntityPlayerMP player, Map<String, String> sent, String kind, int window, int slot, ItemStack stack) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("window", window);
        tag.func_74768_a("slot", slot);
        if (stack != null) tag.func_74782_a("stack", stack.func_77955_b(new NBTTagCompound()));
        String key = kind + window + ":" + slot;
        String value = tag.toString();
        if (value.equals(sent.get(key))) return;
        sent.put(key, value);
        Net.hostToClient(player, kind, tag);
    }

    /** A block change (and its tile entity's description packet) for every client. */
    public static void blockChanged(World world, int x, int y, int z) {
        if (world.field_72995_K || MinecraftServer.func_71276_C() == null) return;
        Block block = world.func_147439_a(x, y, z);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("x", x);
        tag.func_74768_a("y", y);
        tag.func_74768_a("z", z);
        tag.func_74778_a("block", block == null ? "minecraft:air" : blockName(block));
        tag.func_74768_a("meta", world.func_72805_g(x, y, z));
        TileEntity tile = world.func_147438_o(x, y, z);
        Packet packet = tile == null ? null : tile.func_145844_m();
        if (packet instanceof S35PacketUpdateTileEntity) {
            S35PacketUpdateTileEntity update = (S35PacketUpdateTileEntity) packet;
            tag.func_74768_a("action", update.func_148853_f());
            if (update.func_148857_g() != null) tag.func_74782_a("tile", update.func_148857_g());
        }
        // Every client gets the change, where Minecraft sends it only to the players watching that
        // chunk.
        for (EntityPlayerMP player : Net.players()) Net.hostToClient(player, "block", tag);
    }

    static String blockName(Block block) {
        for (Map.Entry<String, Block> entry : GameRegistry.blocks.entrySet()) if (entry.getValue() == block) return entry.getKey();
        return "minecraft:air";
    }

    /** A sound played in the server world is shown on the console. */
    public static void sound(World world, double x, double y, double z, String sound) {
        if (world.field_72995_K || Net.server == null) return;
        Net.server.out.accept("[server] sound: " + sound + at(x, y, z));
    }

    /** An entity spawned in the server world: item drops are shown on the console. */
    public static void spawned(World world, Entity entity) {
        if (world.field_72995_K || !(entity instanceof EntityItem) || Net.server == null) return;
        ItemStack stack = ((EntityItem) entity).func_92059_d();
        Net.server.out.accept("[server] drop: " + (stack == null ? "nothing" : describe(stack)) + at(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
    }

    private static String at(double x, double y, double z) {
        return " at " + (int) Math.floor(x) + " " + (int) Math.floor(y) + " " + (int) Math.floor(z);
    }
}
