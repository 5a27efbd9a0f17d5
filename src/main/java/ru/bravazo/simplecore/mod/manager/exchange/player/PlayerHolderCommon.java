/*
 * Server-side holder for one connected player in an exchange. It takes the player's identity from
 * the player entity and writes it to a buffer for the client. It also sends that player's client
 * the packets that start, sync and reset the exchange, and on close it sends a chat notice.
 * getPlayerHolderOpponent on the exchange supplies the other side, both for the state sent to this
 * player and for the opponent's name in chat messages.
 */
package ru.bravazo.simplecore.mod.manager.exchange.player;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.common.inventory.InventoryExchange;
import ru.bravazo.simplecore.mod.common.inventory.container.ContainerExchange;
import ru.bravazo.simplecore.mod.manager.exchange.ExchangeCommon;
import ru.bravazo.simplecore.mod.manager.network.MessageExchangeCreate;
import ru.bravazo.simplecore.mod.manager.network.MessageExchangeReset;
import ru.bravazo.simplecore.mod.manager.network.MessageExchangeSync;
import ru.bravazo.simplecore.mod.util.ChatHelper;
import ru.bravazo.simplecore.mod.util.chat.MessageType;

public class PlayerHolderCommon extends AbstractPlayerHolder<ExchangeCommon, PlayerHolderCommon> {
    /**
     * Assigned after super returns, so it is still null while createInventory runs in the base
     * constructor.
     */
    private final EntityPlayerMP player;

    public EntityPlayerMP getPlayer() {
        return this.player;
    }

    public PlayerHolderCommon(ExchangeCommon exchange, EntityPlayerMP player) {
        super(exchange);

        this.player = player;
    }

    @Override
    public InventoryExchange<ExchangeCommon, PlayerHolderCommon> createInventory() {
        return new InventoryExchange<>(this);
    }

    @Override
    public boolean isInvalid() {
        // Also invalid when the player's field_71070_bA is not a ContainerExchange, even if the
        // exchange itself is still open.
        return super.isInvalid() || !(this.player.field_71070_bA instanceof ContainerExchange);
    }

    @Override
    public String getPlayerName() {
        return this.player.func_70005_c_();
    }

    @Override
    public UUID getUniqueID() {
        return this.player.func_110124_au();
    }

    @Override
    public void syncWithOpponent() {
        // Sends this player a MessageExchangeSync built from the opponent's holder, so this client
        // receives the other side's state.
        SimpleCore.getInstance().getNetworkManager().sendTo(
                new MessageExchangeSync(this.exchange.getPlayerHolderOpponent(this.player)),
                this.player
        );
    }

    @Override
    public void resetStatus() {
        super.resetStatus();

        // Clears the status here first, then tells this player's client to reset with
        // MessageExchangeReset.
        SimpleCore.getInstance().getNetworkManager().sendTo(new MessageExchangeReset(), this.player);
    }

    /**
     * The field order must match PlayerHolderClient.readFromByteBuf: UUID text first, then the
     * name.
     */
    public void writeToByteBuf(ByteBuf byteBuf) {
        ByteBufUtils.writeUTF8String(byteBuf, this.getUniqueID().toString());
        ByteBufUtils.writeUTF8String(byteBuf, this.getPlayerName());
    }

    /**
     * Runs in this order: it forwards the creation packet to this player, sends a chat line naming
     * the opponent, and then opens the exchange GUI with zero coordinates.
     */
    public void onStart(MessageExchangeCreate message) {
        SimpleCore.getInstance().getNetworkManager().sendTo(message, this.player);
        ChatHelper.sendMessage(
                this.player, MessageType.REGULAR, "Начало обмена с игроком %s.",
                this.exchange.getPlayerHolderOpponent(this.player).getPlayerName()
        );

        SimpleCore.getInstance().getGuiManager().getGui(ContainerExchange.GuiExchange.class).openGui(
                SimpleCore.getInstance(), this.player, this.player.field_70170_p, 0, 0, 0
        );
    }

    /**
     * Only sends the player a chat notice naming the opponent; it changes no exchange state and
     * does not close the GUI.
     */
    public void onClose() {
        ChatHelper.sendMessage(
                this.player, MessageType.REGULAR, "Обмен с игроком %s завершен.",
                this.exchange.getPlayerHolderOpponent(this.player).getPlayerName()
        );
    }
}
