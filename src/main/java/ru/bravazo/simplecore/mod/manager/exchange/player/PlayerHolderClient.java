/*
 * Client copy of one player in an exchange. Its identity arrives from the server through
 * readFromByteBuf, and local edits are sent to the server as MessageExchangeEdit.
 */
package ru.bravazo.simplecore.mod.manager.exchange.player;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.common.inventory.InventoryExchange;
import ru.bravazo.simplecore.mod.manager.exchange.ExchangeClient;
import ru.bravazo.simplecore.mod.manager.network.MessageExchangeEdit;

public class PlayerHolderClient extends AbstractPlayerHolder<ExchangeClient, PlayerHolderClient> {
    /**
     * Null until readFromByteBuf has run.
     */
    private UUID uniqueID;
    private String playerName;

    @Override
    public UUID getUniqueID() {
        return this.uniqueID;
    }

    @Override
    public String getPlayerName() {
        return this.playerName;
    }

    public PlayerHolderClient(ExchangeClient exchange) {
        super(exchange);
    }

    @Override
    public InventoryExchange<ExchangeClient, PlayerHolderClient> createInventory() {
        return new InventoryExchange<>(this);
    }

    @Override
    public void syncWithOpponent() {
        SimpleCore.getInstance().getNetworkManager().sendToServer(new MessageExchangeEdit(this));
    }

    /**
     * Reads in the order PlayerHolderCommon.writeToByteBuf writes: the UUID as text, then the
     * name. If the order differs on either side, UUID.fromString receives the name and fails.
     */
    public void readFromByteBuf(ByteBuf byteBuf) {
        this.uniqueID = UUID.fromString(ByteBufUtils.readUTF8String(byteBuf));
        this.playerName = ByteBufUtils.readUTF8String(byteBuf);
    }
}
