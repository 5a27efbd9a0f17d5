// Host stand-in: what a player does and sees on the client: windows opened by the server, slot and block mirrors,
// clicks, buttons, typing, keys, the screen and the HUD as text (see HOST.md).
package host;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class ClientPlay {
    private static Minecraft mc() {
        return Minecraft.func_71410_x();
    }

    /** FML's openGui on the client: the screen from the mod's handler, bound to the server's window id. */
    public static void openGui(Object mod, int id, int x, int y, int z, int window) {
        Minecraft mc = mc();
        IGuiHandler handler = NetworkRegistry.INSTANCE.guiHandlers.get(mod);
        Object element = handler == null ? null : handler.getClientGuiElement(id, mc.field_71439_g, mc.field_71441_e, x, y, z);
        if (!(element instanceof GuiScreen)) return;
        if (element instanceof GuiContainer) {
            Container container = ((GuiContainer) element).field_147002_h;
            container.field_75152_c = window;
            mc.field_71439_g.field_71070_bA = container;
        }
        mc.func_147108_a((GuiScreen) element);
    }

    /** The screen of a window closed on this client: the container closes and the server is told. */
    public static void closed(Container container) {
        EntityClientPlayerMP player = mc().field_71439_g;
        container.func_75134_a(player);
        player.field_71070_bA = player.field_71069_bz;
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("window", container.field_75152_c);
        Net.hostToServer("close", tag);
    }

    /** The host's own traffic from the server. */
    static void receive(String kind, String data) {
        Minecraft mc = mc();
        EntityClientPlayerMP player = mc.field_71439_g;
        NBTTagCompound tag = kind.equals("closewindow") ? null : Net.tag(data);
        switch (kind) {
            case "opengui":
                for (Object mod : Net.client.mods.mods) {
                    if (mod.getClass().getAnnotation(Mod.class).modid().equals(tag.func_74779_i("mod"))) {
                        openGui(mod, tag.func_74762_e("id"), tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"), tag.func_74762_e("window"));
                    }
                }
                break;
            case "closewindow":
                if (mc.field_71462_r instanceof GuiContainer) mc.func_147108_a(null);
                break;
            case "slot":
                // Out-of-range slots are ignored here; the game's set-slot handling has no such
                // bound check.
                if (player.field_71070_bA.field_75152_c == tag.func_74762_e("window") && tag.func_74762_e("slot") < player.field_71070_bA.field_75151_b.size()) {
                    player.field_71070_bA.func_75139_a(tag.func_74762_e("slot")).func_75215_d(stack(tag));
                }
                break;
            case "invslot":
                player.field_71071_by.func_70299_a(tag.func_74762_e("slot"), stack(tag));
                break;
            case "cursor":
                player.field_71071_by.func_70437_b(stack(tag));
                break;
            case "held":
                player.field_71071_by.field_70461_c = tag.func_74762_e("slot");
                break;
            case "block":
                World world = mc.field_71441_e;
                int x = tag.func_74762_e("x"), y = tag.func_74762_e("y"), z = tag.func_74762_e("z");
                Block block = GameRegistry.blocks.get(tag.func_74779_i("block"));
                if (world.func_147439_a(x, y, z) != block || world.func_72805_g(x, y, z) != tag.func_74762_e("meta")) {
                    world.func_147465_d(x, y, z, block, tag.func_74762_e("meta"), 0);
                }
                TileEntity tile = world.func_147438_o(x, y, z);
                if (tile != null && tag.func_74764_b("tile")) {
                    // The network manager argument is null here, unlike the game, which passes the
                    // connection the packet came on.
                    tile.onDataPacket(null, new S35PacketUpdateTileEntity(x, y, z, tag.func_74762_e("action"), tag.func_74775_l("tile")));
                }
                break;
            default:
                break;
        }
    }

    private static ItemStack stack(NBTTagCompound tag) {
        return tag.func_74764_b("stack") ? ItemStack.func_77949_a(tag.func_74775_l("stack")) : null;
    }

    static void tick() {
        // Each tile entity in the list is updated, invalid ones included; the game skips and
        // removes invalidated tile entities.
        for (TileEntity tile : new ArrayList<>(mc().field_71441_e.field_147482_g)) tile.func_145845_h();
        GuiScreen screen = mc().field_71462_r;
        if (screen != null) screen.func_73876_c();
    }

    static void act(String verb, String rest) {
        Minecraft mc = mc();
        String[] args = rest.isEmpty() ? new String[0] : rest.split("\\s+");
        GuiScreen screen = mc.field_71462_r;
        switch (verb) {
            case "click":
                Container container = mc.field_71439_g.field_71070_bA;
                int slot = Integer.parseInt(args[0]);
                int button = args.length > 1 ? Integer.parseInt(args[1]) : 0;
                int mode = args.length > 2 ? Integer.parseInt(args[2]) : 0;
                ItemStack predicted = container.func_75144_a(slot, button, mode, mc.field_71439_g);
                NBTTagCompound click = new NBTTagCompound();
                // the stack the click gave on this client; the server compares it with its own
                if (predicted != null) click.func_74782_a("result", predicted.func_77955_b(new NBTTagCompound()));
                click.func_74768_a("window", container.field_75152_c);
                click.func_74768_a("slot", slot);
                click.func_74768_a("button", button);
                click.func_74768_a("mode", mode);
                // Unlike the game's click packet, no transaction number is sent with the click.
                Net.hostToServer("click", click);
                break;
            case "close":
                mc.func_147108_a(null);
                break;
            case "button":
                if (screen == null) throw new IllegalArgumentException("no screen open");
                draw(() -> screen.func_73863_a(0, 0, 0F)); // the frame the player sees before clicking (button states)
                if (args.length > 1) {
                    // `button X Y`: a left click at that screen position (text fields, widgets)
                    Mouse.move(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
                    Mouse.setButton(0, true);
                    Mouse.setButton(0, false);
                    screen.func_146269_k();
                    return;
                }
                for (GuiButton each : new ArrayList<>(screen.field_146292_n)) {
                    if (each.field_146127_k == Integer.parseInt(args[0])) {
                        Mouse.move(each.field_146128_h + each.field_146120_f / 2, each.field_146129_i + each.field_146121_g / 2);
                        Mouse.setButton(0, true);
                        Mouse.setButton(0, false);
                        screen.func_146269_k();
                        return;
                    }
                }
                throw new IllegalArgumentException("no button " + args[0]);
            case "type":
                for (char c : rest.toCharArray()) Keyboard.setKey(0, c, true);
                if (screen != null) screen.func_146269_k();
                break;
            case "key":
                int code = Integer.parseInt(args[0]);
                Keyboard.setKey(code, '\0', true);
                Keyboard.setKey(code, '\0', false);
                if (screen != null) {
                    screen.func_146269_k();
                } else {
                    while (Keyboard.next()) {
                        // Release events are skipped, so no KeyInputEvent is posted for them; the
                        // game posts one for every keyboard event.
                        if (!Keyboard.getEventKeyState()) continue;
                        KeyBinding.func_74507_a(Keyboard.getEventKey());
                        FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
                        if (Keyboard.getEventKey() == Keyboard.KEY_ESCAPE) mc.func_147108_a(new GuiIngameMenu());
                    }
                }
                break;
            case "keydown":
            case "keyup":
                int key = args[0].matches("\\d+") ? Integer.parseInt(args[0]) : Keyboard.getKeyIndex(args[0]);
                Keyboard.setKey(key, '\0', verb.equals("keydown"));
                while (Keyboard.next()) {
                    // the state stays; the queued event is not a typed key
                }
                break;
            case "look":
                mc.field_71476_x = new MovingObjectPosition(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]), 1);
                break;
            case "screen":
                if (screen == null) {
                    Net.client.print("screen: none");
                    break;
                }
                Net.client.print("screen: " + screen.getClass().getName());
                for (GuiButton each : screen.field_146292_n) {
                    Net.client.print("button " + each.field_146127_k + ": " + each.field_146126_j + (each.field_146124_l ? "" : " (disabled)") + (each.field_146125_m ? "" : " (hidden)"));
                }
                if (screen instanceof GuiContainer) {
                    List<Slot> slots = ((GuiContainer) screen).field_147002_h.field_75151_b;
                    for (int i = 0; i < slots.size(); i++) {
                        ItemStack stack = slots.get(i).func_75211_c();
                        if (stack != null) Net.client.print("slot " + i + ": " + ServerPlay.describe(stack));
                    }
                }
                // Forge's screen draw event follows the screen's own drawing
                for (String line : draw(() -> {
                    screen.func_73863_a(0, 0, 0F);
                    MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent(screen, 0, 0, 0F));
                })) Net.client.print("text: " + line);
                break;
            case "item":
                // the held item as the client shows it: the colour of each render pass, then its tooltip lines
                ItemStack held = mc.field_71439_g.func_70694_bm();
                if (held == null) {
                    Net.client.print("item: none");
                    break;
                }
                StringBuilder colours = new StringBuilder("item: " + ServerPlay.describe(held) + ", colour");
                for (int pass = 0; pass < (held.func_77973_b().func_77623_v() ? 2 : 1); pass++) colours.append(String.format(" %06x", held.func_77973_b().func_82790_a(held, pass)));
                Net.client.print(colours.toString());
                List<String> tooltip = new ArrayList<>();
                // Only the item's own added lines are listed; the game's tooltip also begins with
                // the item name and adds lines such as enchantments.
                held.func_77973_b().func_77624_a(held, mc.field_71439_g, tooltip, false);
                for (String line : tooltip) Net.client.print("tooltip: " + line.replaceAll("\u00a7.", ""));
                break;
            case "render":
                for (String line : draw(ClientPlay::render)) Net.client.print("render: " + line);
                for (Object entity : new ArrayList<>(mc().field_71441_e.field_72996_f)) if (entity instanceof net.minecraft.client.entity.EntityOtherPlayerMP)
                    Net.client.print("nameplate: " + ((net.minecraft.entity.player.EntityPlayer) entity).getDisplayName().replaceAll("\u00a7.", ""));
                break;
            default:
                throw new IllegalArgumentException("unknown action: " + verb);
        }
    }

    /** The text drawn while the given drawing runs. */
    static List<String> draw(Runnable drawing) {
        FontRenderer font = mc().field_71466_p;
        font.drawn.clear();
        drawing.run();
        List<String> lines = new ArrayList<>(font.drawn);
        font.drawn.clear();
        return lines;
    }

    /** One frame: the tile entity renderers of the client's world, then the HUD overlays. */
    private static void render() {
        Minecraft mc = mc();
        for (TileEntity tile : new ArrayList<>(mc.field_71441_e.field_147482_g)) {
            TileEntitySpecialRenderer renderer = ClientRegistry.getTileEntityRenderer(tile.getClass());
            if (renderer != null) renderer.func_147500_a(tile, tile.field_145851_c - mc.field_71439_g.field_70165_t,
                    tile.field_145848_d - mc.field_71439_g.field_70163_u, tile.field_145849_e - mc.field_71439_g.field_70161_v, 0F);
        }
        // Only Pre events for ALL and TEXT are posted, with no Post events; Forge's HUD posts Pre
        // and Post around each element it draws.
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(0F, new ScaledResolution(mc.field_71443_c, mc.field_71440_d), RenderGameOverlayEvent.ElementType.ALL));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(0F, new ScaledResolution(mc.field_71443_c, mc.field_71440_d), RenderGameOverlayEvent.ElementType.TEXT));
    }
}
