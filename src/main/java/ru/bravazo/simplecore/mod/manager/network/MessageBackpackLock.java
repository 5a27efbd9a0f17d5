/*
 * Client-to-server packet that sets a backpack's locked flag. The client builds it from a stack
 * and its LockState, capturing the flag and the backpack's UUID. toBytes and fromBytes move these
 * two values in the same order. On the server, processMessage applies the flag to the held stack
 * only when that stack is still a backpack with the same UUID and the sender is not a non-owner.
 * It then writes the lock state back into the stack's tag.
 */
package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.api.chat.ChatHelper;
import ru.bravazo.simplecore.api.chat.chat.MessageType;
import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.api.state.LockState;
import ru.bravazo.simplecore.api.state.OwnerState;
import ru.bravazo.simplecore.api.util.ItemStackHelper;
import ru.bravazo.simplecore.mod.common.item.ItemBackpack;

public class MessageBackpackLock extends AbstractMessage<MessageBackpackLock> {

    private boolean locked;
    private String uuid;

    public MessageBackpackLock(ItemStack itemStack, LockState lockState) {
        this.locked = lockState.isLocked();
        // A stack that isn't an ItemBackpack leaves an empty UUID, and processMessage ignores a
        // message with one.
        this.uuid = ItemStackHelper.getItemInstanceOptional(itemStack, ItemBackpack.class)
                .map(itemBackpack -> itemBackpack.getUUID(itemStack))
                .orElse("");
    }

    @Override
    public Side targetSide() {
        return Side.SERVER;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The read order must mirror toBytes (boolean, then string), or the fields are parsed from
        // the wrong bytes.
        locked = buf.readBoolean();
        uuid = ByteBufUtils.readUTF8String(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(locked);
        ByteBufUtils.writeUTF8String(buf, uuid);
    }

    @Override
    protected IMessage processMessage(MessageBackpackLock message, MessageContext ctx) {
        // An empty or missing UUID means no backpack was named, so nothing is changed.
        if (message.uuid == null || message.uuid.isEmpty()) {
            return null;
        }
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        // Only the held stack is checked, so the backpack must still be held when the
        // message arrives.
        ItemStack itemStack = player.func_70694_bm();
        ItemStackHelper.getItemInstanceOptional(itemStack, ItemBackpack.class)
                .ifPresent(itemBackpack -> {
                    // Only the backpack the message was created for may be changed
                    if (!itemBackpack.getUUID(itemStack).equals(message.uuid)) {
                        return;
                    }
                    OwnerState ownerState = itemBackpack.getOwnerState(itemStack);
                    // Non-owners get an error chat message and the stored lock state stays as it
                    // was.
                    if (ownerState.isNonOwner(player)) {
                        ChatHelper.sendMessage(player, MessageType.ERROR, "Вы не можете взаимодействовать с чужим рюкзаком.");
                        return;
                    }
                    LockState lockState = itemBackpack.getLockState(itemStack);
                    // Changing the LockState object alone does not alter the stack; the next line
                    // writes the flag into the stack's tag.
                    lockState.setLocked(message.locked);
                    lockState.writeToNBT(itemStack.func_77978_p());
                });
        return null;
    }

    /**
     * The network layer needs this no-argument constructor to create an instance before calling
     * fromBytes.
     */
    public MessageBackpackLock() {
    }

}
