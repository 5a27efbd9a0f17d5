/*
 * Client-side copy of an exchange. It is built without player entities, and its state arrives only
 * through readFromByteBuf, which fills both player holders, the exchange id and the closed flag.
 */
package ru.bravazo.simplecore.mod.manager.exchange;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.bravazo.simplecore.mod.manager.exchange.chat.ChatHolderClient;
import ru.bravazo.simplecore.mod.manager.exchange.player.PlayerHolderClient;

public class ExchangeClient extends AbstractExchange<PlayerHolderClient, ChatHolderClient> {

	public ExchangeClient() {
		super(null, null);
	}

	@Override
	protected PlayerHolderClient createPlayerHolderSender(EntityPlayerMP player) {
		return new PlayerHolderClient(this);
	}

	@Override
	protected PlayerHolderClient createPlayerHolderRecipient(EntityPlayerMP player) {
		return new PlayerHolderClient(this);
	}

	@Override
	protected ChatHolderClient createChatHolder(AbstractExchange<?, ?> exchange) {
		// The cast holds because the base constructor passes this instance.
		return new ChatHolderClient((ExchangeClient) exchange);
	}

	public void readFromByteBuf(ByteBuf byteBuf) {
		// Fields are read in the order ExchangeCommon.writeToByteBuf writes them, so changing one
		// side alone would misread the stream.
		playerHolderSender.readFromByteBuf(byteBuf);
		playerHolderRecipient.readFromByteBuf(byteBuf);
		uniqueID = UUID.fromString(ByteBufUtils.readUTF8String(byteBuf));
		closed = byteBuf.readBoolean();
	}

}
