// Host stand-in: binary form of NBT tags, for ByteBufUtils and the host's own traffic (see HOST.md).
package host;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.nbt.NBTTagShort;
import net.minecraft.nbt.NBTTagString;

public class Nbt {
    /**
     * Only the tag's payload is written. Minecraft's CompressedStreamTools writes the root's type
     * byte and an empty name first, so these bytes don't match its files or streams, and fromBytes
     * reads only this form.
     */
    public static byte[] toBytes(NBTTagCompound tag) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            write(tag, new DataOutputStream(bytes));
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static NBTTagCompound fromBytes(byte[] bytes) {
        try {
            return (NBTTagCompound) read((byte) 10, new DataInputStream(new ByteArrayInputStream(bytes)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(NBTBase tag, DataOutput out) throws IOException {
        // Byte arrays (type 7) and int arrays (type 11), which Minecraft's NBT supports, fall to
        // the default here and fail with an IOException, both when writing and when reading.
        switch (tag.func_74732_a()) {
            case 1: out.writeByte(((NBTBase.NBTPrimitive) tag).func_150290_f()); break;
            case 2: out.writeShort(((NBTBase.NBTPrimitive) tag).func_150289_e()); break;
            case 3: out.writeInt(((NBTBase.NBTPrimitive) tag).func_150287_d()); break;
            case 4: out.writeLong(((NBTBase.NBTPrimitive) tag).func_150291_c()); break;
            case 5: out.writeFloat(((NBTBase.NBTPrimitive) tag).func_150288_h()); break;
            case 6: out.writeDouble(((NBTBase.NBTPrimitive) tag).func_150286_g()); break;
            case 8: out.writeUTF(((NBTTagString) tag).func_150285_a_()); break;
            case 9:
                NBTTagList list = (NBTTagList) tag;
                out.writeByte(list.func_150303_d());
                out.writeInt(list.func_74745_c());
                for (int i = 0; i < list.func_74745_c(); i++) write(list.func_179238_g(i), out);
                break;
            case 10:
                NBTTagCompound compound = (NBTTagCompound) tag;
                for (String key : compound.func_150296_c()) {
                    NBTBase value = compound.func_74781_a(key);
                    out.writeByte(value.func_74732_a());
                    out.writeUTF(key);
                    write(value, out);
                }
                out.writeByte(0);
                break;
            default:
                throw new IOException("Unknown tag type " + tag.func_74732_a());
        }
    }

    private static NBTBase read(byte type, DataInput in) throws IOException {
        switch (type) {
            case 1: return new NBTTagByte(in.readByte());
            case 2: return new NBTTagShort(in.readShort());
            case 3: return new NBTTagInt(in.readInt());
            case 4: return new NBTTagLong(in.readLong());
            case 5: return new NBTTagFloat(in.readFloat());
            case 6: return new NBTTagDouble(in.readDouble());
            case 8: return new NBTTagString(in.readUTF());
            case 9:
                byte elementType = in.readByte();
                NBTTagList list = new NBTTagList();
                for (int i = in.readInt(); i > 0; i--) list.func_74742_a(read(elementType, in));
                return list;
            case 10:
                NBTTagCompound compound = new NBTTagCompound();
                for (byte next; (next = in.readByte()) != 0; ) {
                    String key = in.readUTF();
                    compound.func_74782_a(key, read(next, in));
                }
                return compound;
            default:
                throw new IOException("Unknown tag type " + type);
        }
    }
}
