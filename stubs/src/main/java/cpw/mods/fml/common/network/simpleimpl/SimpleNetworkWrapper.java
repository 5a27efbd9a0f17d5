// Host stand-in: FML 1.7.10 simple channel: messages go between the sides as bytes (discriminator + toBytes) through the host (see HOST.md).
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import host.Net;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;

public class SimpleNetworkWrapper {
    private final String channel;
    private final Map<Integer, Class<?>[]> byId = new HashMap<>();
    private final Map<Class<?>, Integer> ids = new HashMap<>();

    public SimpleNetworkWrapper(String channel) {
        this.channel = channel;
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        if (side == FMLCommonHandler.instance().getSide()) byId.put(discriminator, new Class<?>[]{handler, message});
        ids.put(message, discriminator);
    }

    public int messageCount() {
        return ids.size();
    }

    private byte[] encode(IMessage message) {
        Integer id = ids.get(message.getClass());
        if (id == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(id);
        message.toBytes(buf);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return bytes;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void receive(byte[] bytes, NetHandlerPlayServer sender) {
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        Class<?>[] entry = byId.get((int) buf.readByte());
        // An unknown id, or a message with no handler registered on this side, is dropped
        // silently; FML's codec throws for an undefined discriminator.
        if (entry == null) return;
        try {
            IMessage message = (IMessage) entry[1].newInstance();
            message.fromBytes(buf);
            // A new handler instance per message; FML builds one handler at registration and
            // reuses it.
            IMessageHandler handler = (IMessageHandler) entry[0].newInstance();
            // The handler runs synchronously on the caller; FML 1.7.10 runs it on the network
            // thread.
            IMessage reply = handler.onMessage(message, new MessageContext(sender, FMLCommonHandler.instance().getSide()));
            if (reply != null) {
                if (sender != null) sendTo(reply, sender.field_147369_b);
                else sendToServer(reply);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void sendToServer(IMessage message) {
        Net.toServer(channel, encode(message));
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        Net.toClient(player, channel, encode(message));
    }

    public void sendToAll(IMessage message) {
        byte[] bytes = encode(message);
        Net.players().forEach(player -> Net.toClient(player, channel, bytes));
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        byte[] bytes = encode(message);
        Net.players().stream().filter(player -> player.field_71093_bK == point.dimension
                && player.func_70092_e(point.x, point.y, point.z) < point.range * point.range)
                .forEach(player -> Net.toClient(player, channel, bytes));
    }

    public void sendToDimension(IMessage message, int dimensionId) {
        byte[] bytes = encode(message);
        Net.players().stream().filter(player -> player.field_71093_bK == dimensionId).forEach(player -> Net.toClient(player, channel, bytes));
    }
}
