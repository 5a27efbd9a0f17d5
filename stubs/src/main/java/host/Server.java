// Host stand-in: the dedicated server side: boots the mods with side SERVER, logs players in and out, ticks, runs
// their chat commands and takes the bytes their clients send (see HOST.md).
package host;

import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import ml.luxinfine.helper.integrations.Economy;
import ml.luxinfine.helper.integrations.Permissions;
import ml.luxinfine.helper.integrations.Regions;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.event.ClickEvent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class Server implements BiFunction<String, Object, Object> {
    final Consumer<String> out;
    final BiConsumer<String, byte[]> toClient;
    final MinecraftServer server;
    final Mods mods;

    @SuppressWarnings("unchecked")
    public Server(Consumer<String> out, Object toClient) {
        FMLCommonHandler.side = Side.SERVER;
        Net.server = this;
        this.out = out;
        this.toClient = (BiConsumer<String, byte[]>) toClient;
        server = new MinecraftServer(new World(false));
        mods = new Mods();
        mods.start();
        mods.postAll(new FMLServerStartingEvent(server));
        for (String line : mods.summary()) out.accept("[server] " + line);
        out.accept("[server] commands " + server.func_71187_D().names());
    }

    public static EntityPlayerMP player(String name) {
        EntityPlayerMP player = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(name);
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    /** The text of a chat component as the player reads it, each clickable part followed by the command a click runs. */
    public static String render(IChatComponent component) {
        StringBuilder text = new StringBuilder(component.func_150261_e());
        ChatStyle style = component.func_150256_b();
        ClickEvent click = style == null ? null : style.func_150235_h();
        if (click != null) text.append(" [").append(click.func_150668_b()).append(']');
        for (Object sibling : component.func_150253_a()) text.append(render((IChatComponent) sibling));
        return text.toString().replaceAll("\u00a7.", "");
    }

    @Override
    public Object apply(String verb, Object arg) {
        switch (verb) {
            case "login":
                login((String) arg);
                return null;
            case "logout":
                EntityPlayerMP leaving = player((String) arg);
                FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedOutEvent(leaving));
                // the window the leaving player has open closes on the server, as when he closes it himself
                ServerPlay.closed(leaving, leaving.field_71070_bA.field_75152_c);
                server.func_71203_ab().field_72404_b.remove(leaving);
                ServerPlay.forget(leaving);
                for (EntityPlayerMP other : Net.players()) Net.hostToClient(other, "gone", (String) arg);
                out.accept("[server] " + arg + " left");
                return null;
            case "tick":
                tick();
                ServerPlay.syncAll();
                return null;
            case "receive":
                Object[] from = (Object[]) arg;
                receive(player((String) from[0]), (byte[]) from[1]);
                ServerPlay.syncAll();
                return null;
            case "act":
                String[] words = (String[]) arg;
                act(player(words[0]), words[1], words[2]);
                ServerPlay.syncAll();
                return null;
            case "money":
                String[] account = (String[]) arg;
                UUID holder = uuid(account[0]);
                if (account.length > 1) Economy.setBalance(holder, Double.parseDouble(account[1]));
                out.accept("[server] money " + account[0] + " " + Economy.getBalance(holder));
                return null;
            case "perm":
                String[] grant = (String[]) arg;
                Permissions.grant(uuid(grant[0]), grant[1]);
                out.accept("[server] perm " + grant[0] + " " + grant[1]);
                return null;
            case "region":
                // region NAME X1 Y1 Z1 X2 Y2 Z2 [MEMBER...]: only members may break blocks inside
                String[] region = String.join(" ", (String[]) arg).trim().split("\\s+");
                Regions.addRegion(region[0], Integer.parseInt(region[1]), Integer.parseInt(region[2]), Integer.parseInt(region[3]), Integer.parseInt(region[4]), Integer.parseInt(region[5]), Integer.parseInt(region[6]));
                for (int i = 7; i < region.length; i++) Regions.addMember(region[0], uuid(region[i]));
                out.accept("[server] region " + String.join(" ", region));
                return null;
            case "quit":
                out.accept("[server] stopped");
                return null;
            default:
                throw new IllegalArgumentException("unknown action: " + verb);
        }
    }

    /** An online player's UUID, else the offline UUID the server derives from the name. */
    static UUID uuid(String name) {
        EntityPlayerMP player = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(name);
        return player != null ? player.func_110124_au() : UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    private void login(String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        EntityPlayerMP player = new EntityPlayerMP(server, server.world, new GameProfile(uuid, name));
        server.func_71203_ab().field_72404_b.add(player);
        // the spawn point: at 0 0 on the terrain's surface
        player.field_70163_u = 64;
        Terrain.around(player);
        out.accept("[server] " + name + " joined");
        for (EntityPlayerMP other : Net.players()) {
            if (other == player) continue;
            Net.hostToClient(other, "player", name);
            Net.hostToClient(player, "player", other.func_70005_c_());
        }
        // the chunks sent on joining: the blocks with tile entities (and their description) reach the new client
        for (TileEntity tile : new ArrayList<>(server.world.field_147482_g)) ServerPlay.blockChanged(server.world, tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
        ServerPlay.syncAll();
    }

    /**
     * A real server tick also posts WorldTickEvent and updates every entity in the world. Here
     * only the tile entities are updated between the two ServerTickEvent phases, and a tick
     * happens only when the console asks for one.
     */
    private void tick() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (TileEntity tile : new ArrayList<>(server.world.field_147482_g)) tile.func_145845_h();
        List<EntityPlayerMP> players = Net.players();
        for (EntityPlayerMP player : players) FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        // the player's update: a window the player can no longer use is closed on both sides
        for (EntityPlayerMP player : players) if (player.field_71070_bA != player.field_71069_bz && !player.field_71070_bA.func_75145_c(player)) player.func_71053_j();
        for (EntityPlayerMP player : players) FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    private void receive(EntityPlayerMP player, byte[] packet) {
        Object[] opened = Net.open(packet);
        if (!Net.HOST.equals(opened[0])) {
            Net.deliver((String) opened[0], (byte[]) opened[1], player.field_71135_a);
            return;
        }
        String[] message = Net.readHost((byte[]) opened[1]);
        if (message[0].equals("chat")) chat(player, message[1]);
        if (message[0].equals("click")) ServerPlay.click(player, Net.tag(message[1]));
        if (message[0].equals("close")) ServerPlay.closed(player, Net.tag(message[1]).func_74762_e("window"));
        if (message[0].equals("disconnect")) apply("logout", player.func_70005_c_());
    }

    private void chat(EntityPlayerMP player, String line) {
        if (line.startsWith("/")) server.func_71187_D().func_71556_a(player, line);
        else out.accept("[server] <" + player.func_70005_c_() + "> " + line);
    }

    private void act(EntityPlayerMP player, String verb, String rest) {
        if (verb.startsWith("/")) {
            chat(player, (verb + " " + rest).trim());
        } else if (verb.equals("tab")) {
            out.accept("[" + player.func_70005_c_() + "] tab: " + String.join(" ", server.func_71187_D().func_71558_b(player, rest)));
        } else {
            ServerPlay.act(player, verb, rest.isEmpty() ? new String[0] : rest.split("\\s+"));
        }
    }
}
