// Host stand-in: FML 1.7.10 buffer helpers: var-int length UTF-8 strings and NBT tags (see HOST.md).
package cpw.mods.fml.common.network;

import host.Nbt;
import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
    public static void writeVarInt(ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    /**
     * Unlike FML, which takes and enforces a maximum byte count, this stub reads any length.
     */
    public static int readVarInt(ByteBuf buf) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public static void writeUTF8String(ByteBuf buf, String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf buf) {
        byte[] bytes = new byte[readVarInt(buf)];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static void writeTag(ByteBuf buf, NBTTagCompound tag) {
        if (tag == null) {
            // FML writes a short here; this stub an int.
            buf.writeInt(-1);
            return;
        }
        byte[] bytes = Nbt.toBytes(tag);
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    public static NBTTagCompound readTag(ByteBuf buf) {
        int length = buf.readInt();
        if (length < 0) return null;
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        return Nbt.fromBytes(bytes);
    }
}
