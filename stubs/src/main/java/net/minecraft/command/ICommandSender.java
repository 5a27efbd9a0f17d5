// Host stand-in: Minecraft 1.7.10 command sender: a name and a chat receiver (see HOST.md).
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    String func_70005_c_();

    void func_145747_a(IChatComponent component);
}
