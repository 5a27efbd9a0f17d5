// Host stand-in: one player's client side: boots the mods with side CLIENT, holds the Minecraft instance, ticks,
// prints what the player sees and sends the player's traffic to the server (see HOST.md).
package host;

import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.SimpleResource;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.ReportedException;
import net.minecraft.util.ResourceLocation;

public class Client implements BiFunction<String, Object, Object> {
    final String name;
    final Consumer<String> out;
    final Consumer<byte[]> toServer;
    final Minecraft minecraft;
    final Mods mods;

    @SuppressWarnings("unchecked")
    public Client(Consumer<String> out, Object link) {
        Object[] parts = (Object[]) link;
        FMLCommonHandler.side = Side.CLIENT;
        Net.client = this;
        this.name = (String) parts[0];
        this.out = out;
        this.toServer = (Consumer<byte[]>) parts[1];
        minecraft = new Minecraft(Client::resource);
        WorldClient world = new WorldClient();
        minecraft.field_71441_e = world;
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        minecraft.field_71439_g = new EntityClientPlayerMP(world, new GameProfile(uuid, name));
        minecraft.field_71439_g.field_70163_u = 64; // the spawn point, as on the server
        mods = new Mods();
        mods.start();
        for (String line : mods.summary()) print(line);
        // the screens of joining the server (menu, terrain) have come and gone: GuiOpenEvent was fired
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.GuiOpenEvent(null));
    }

    /** Resources come from the folder the system property host.resources names, else the classpath, as assets/DOMAIN/PATH. */
    static IResource resource(ResourceLocation location) throws IOException {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        java.io.File pack = new java.io.File(System.getProperty("host.resources", ""), path);
        if (System.getProperty("host.resources") != null && pack.isFile()) return new SimpleResource(new java.io.FileInputStream(pack));
        InputStream stream = Client.class.getResourceAsStream("/" + path);
        if (stream == null) throw new FileNotFoundException(location.toString());
        return new SimpleResource(stream);
    }

    void print(String line) {
        out.accept("[" + name + "] " + line);
    }

    public static void screenChanged(GuiScreen screen) {
        Net.client.print(screen == null ? "screen closed" : "screen: " + screen.getClass().getName());
    }

    public static void show(IChatComponent component) {
        Net.client.print("chat: " + Server.render(component));
    }

    public static void chat(String message) {
        Net.hostToServer("chat", message);
    }

    public static void disconnect() {
        Net.client.print("disconnected");
    }

    /** Runs a verb on this client; "stopped" when the client left the server (disconnect) or crashed. */
    @Override
    public Object apply(String verb, Object arg) {
        try {
            run(verb, arg);
        } catch (ReportedException e) {
            // the game prints the crash report and exits; the server sees the player leave
            for (String line : e.func_71575_a().func_71502_e().split("\n")) print(line);
            print("client stopped");
            Net.hostToServer("disconnect", "");
            return "stopped";
        }
        return minecraft.field_71441_e == null ? "stopped" : null;
    }

    private Object run(String verb, Object arg) {
        switch (verb) {
            case "receive":
                Object[] opened = Net.open((byte[]) arg);
                if (!Net.HOST.equals(opened[0])) {
                    Net.deliver((String) opened[0], (byte[]) opened[1], null);
                } else {
                    String[] message = Net.readHost((byte[]) opened[1]);
                    if (message[0].equals("chat")) print("chat: " + message[1]);
                    else if (message[0].equals("player")) minecraft.field_71441_e.field_72996_f.add(new EntityOtherPlayerMP(minecraft.field_71441_e, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + message[1]).getBytes(StandardCharsets.UTF_8)), message[1])));
                    else if (message[0].equals("gone")) minecraft.field_71441_e.field_72996_f.removeIf(entity -> entity instanceof EntityOtherPlayerMP && ((EntityOtherPlayerMP) entity).func_70005_c_().equals(message[1]));
                    else ClientPlay.receive(message[0], message[1]);
                }
                return null;
            case "tick":
                FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, minecraft.field_71439_g));
                // Nothing runs between the player's START and END events here; in the game the
                // player's own update runs between them.
                FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, minecraft.field_71439_g));
                // This updates tile entities before the open screen; the game updates the screen
                // first and the world's entities afterwards.
                ClientPlay.tick();
                FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                return null;
            case "act":
                String[] words = (String[]) arg;
                ClientPlay.act(words[1], words[2]);
                return null;
            case "quit":
                print("client stopped");
                return null;
            default:
                throw new IllegalArgumentException("unknown action: " + verb);
        }
    }
}
