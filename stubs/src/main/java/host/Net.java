// Host stand-in: the wire of one side. Mod messages and the host's own traffic leave and enter a side only as bytes (see HOST.md).
package host;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;

public class Net {
    /** The channel of the host's own traffic (chat, screens, windows, tile entities). */
    public static final String HOST = "$host";
    static Server server;
    static Client client;

    public static byte[] packet(String channel, byte[] payload) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(channel);
            out.write(payload);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Splits a packet into its channel and payload. */
    static Object[] open(byte[] packet) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(packet));
            String channel = in.readUTF();
            return new Object[]{channel, Arrays.copyOfRange(packet, packet.length - in.available(), packet.length)};
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands a mod message to its channel on this side. */
    static void deliver(String channel, byte[] payload, NetHandlerPlayServer sender) {
        SimpleNetworkWrapper wrapper = NetworkRegistry.INSTANCE.channels.get(channel);
        if (wrapper != null) wrapper.receive(payload, sender);
    }

    public static void toServer(String channel, byte[] payload) {
        client.toServer.accept(packet(channel, payload));
    }

    public static void toClient(EntityPlayerMP player, String channel, byte[] payload) {
        server.toClient.accept(player.func_70005_c_(), packet(channel, payload));
    }

    public static List<EntityPlayerMP> players() {
        return new ArrayList<>(MinecraftServer.func_71276_C().func_71203_ab().field_72404_b);
    }

    /** Host traffic: a kind word followed by its data. */
    public static byte[] hostPayload(String kind, String data) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(kind);
            byte[] raw = data.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            out.writeInt(raw.length);
            out.write(raw);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String[] readHost(byte[] payload) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(payload));
            String kind = in.readUTF();
            byte[] raw = new byte[in.readInt()];
            in.readFully(raw);
            return new String[]{kind, new String(raw, java.nio.charset.StandardCharsets.UTF_8)};
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends the host's own traffic to a player's client. */
    public static void hostToClient(EntityPlayerMP player, String kind, String data) {
        toClient(player, HOST, hostPayload(kind, data));
    }

    public static void hostToClient(EntityPlayerMP player, String kind, NBTTagCompound tag) {
        hostToClient(player, kind, Base64.getEncoder().encodeToString(Nbt.toBytes(tag)));
    }

    public static void hostToServer(String kind, NBTTagCompound tag) {
        hostToServer(kind, Base64.getEncoder().encodeToString(Nbt.toBytes(tag)));
    }

    static NBTTagCompound tag(String data) {
        return Nbt.fromBytes(Base64.getDecoder().decode(data));
    }

    public static void hostToServer(String kind, String data) {
        toServer(HOST, hostPayload(kind, data));
    }
}
