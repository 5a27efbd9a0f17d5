/*
 * Holds one chat line, the sender's name and its text, and moves it through a Netty ByteBuf as two
 * UTF-8 strings written with ByteBufUtils. A receiver builds an empty instance and fills it with
 * readFromByteBuf.
 */
package ru.bravazo.simplecore.mod.manager.exchange.chat.message;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import ru.bravazo.simplecore.mod.manager.exchange.player.AbstractPlayerHolder;

public class ChatMessage {

	private String playerName;
	private String message;

	public ChatMessage() {}

	public ChatMessage(AbstractPlayerHolder<?, ?> playerHolder, String message) {
		this.playerName = playerHolder.getPlayerName();
		this.message = message;
	}

	public ChatMessage(String playerName, String message) {
		this.playerName = playerName;
		this.message = message;
	}

	/**
	 * True when the holder's name differs from the stored sender; the match is exact and
	 * case-sensitive, and a null playerName also gives true.
	 */
	public boolean isOpponentMessage(AbstractPlayerHolder<?, ?> playerHolder) {
		return !playerHolder.getPlayerName().equals(playerName);
	}

	/**
	 * Reads name then message, the same order writeToByteBuf writes them; swapping either side
	 * would mix up the fields.
	 */
	public void readFromByteBuf(ByteBuf byteBuf) {
		playerName = ByteBufUtils.readUTF8String(byteBuf);
		message = ByteBufUtils.readUTF8String(byteBuf);
	}

	public void writeToByteBuf(ByteBuf byteBuf) {
		ByteBufUtils.writeUTF8String(byteBuf, playerName);
		ByteBufUtils.writeUTF8String(byteBuf, message);
	}

	public String getPlayerName() {
		return playerName;
	}

	public String getMessage() {
		return message;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
