/*
 * Base for a two-player exchange. It holds a sender holder, a recipient holder and a chat holder,
 * all built through abstract factory methods in the constructor, and it answers role questions by
 * comparing player ids with the holders. Subclasses fill in uniqueID and closed, which are read
 * through the accessors here.
 */
package ru.bravazo.simplecore.mod.manager.exchange;

import java.util.UUID;

import javax.annotation.Nullable;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

import ru.bravazo.simplecore.mod.manager.exchange.chat.AbstractChatHolder;
import ru.bravazo.simplecore.mod.manager.exchange.player.AbstractPlayerHolder;
import ru.bravazo.simplecore.mod.manager.exchange.player.status.Status;

@Getter
public abstract class AbstractExchange<H extends AbstractPlayerHolder<?, H>, C extends AbstractChatHolder<?>> {

	protected final C chatHolder;
	protected final H playerHolderSender;
	protected final H playerHolderRecipient;

	protected boolean closed = false;
	protected UUID uniqueID;

	/**
	 * This method is only for server side!
	 */
	public void setClosed(boolean closed) {
		this.closed = closed;
	}

	public boolean isClosed() {
		return closed;
	}

	public UUID getUniqueID() {
		return uniqueID;
	}

	/**
	 * The factory methods run inside this constructor, before any subclass field initializers or
	 * constructor bodies, so overrides must not rely on their own class's fields. The chat holder
	 * is made last so that it receives an exchange whose two player holders are already set.
	 */
	public AbstractExchange(@Nullable EntityPlayerMP playerSender, @Nullable EntityPlayerMP playerRecipient) {
		this.playerHolderSender = createPlayerHolderSender(playerSender);
		this.playerHolderRecipient = createPlayerHolderRecipient(playerRecipient);
		this.chatHolder = createChatHolder(this);
	}

	protected abstract H createPlayerHolderSender(@Nullable EntityPlayerMP player);

	protected abstract H createPlayerHolderRecipient(@Nullable EntityPlayerMP player);

	protected abstract C createChatHolder(AbstractExchange<?, ?> exchange);

	public H getPlayerHolder(EntityPlayer player) {
		// Any player who is not the sender gets the recipient's holder, including one in neither
		// role. getPlayerHolderOpponent mirrors this.
		if (isSender(player)) return playerHolderSender;
		else return playerHolderRecipient;
	}

	public H getPlayerHolderOpponent(EntityPlayer player) {
		if (!isSender(player)) return playerHolderSender;
		else return playerHolderRecipient;
	}

	/**
	 * Check state for both players.
	 *
	 * @param status Status to check
	 * @return True if both players have needed status.
	 */
	public boolean isPlayerHoldersHasStatus(Status status) {
		return playerHolderSender.getStatus() == status
				&& playerHolderRecipient.getStatus() == status;
	}

	public boolean isSender(EntityPlayer player) {
		return playerHolderSender.getUniqueID().equals(player.func_110124_au());
	}

	public boolean isRecipient(EntityPlayer player) {
		return playerHolderRecipient.getUniqueID().equals(player.func_110124_au());
	}

	public boolean hasItemsForExchange() {
		// True when at least one side has put something in.
		return !playerHolderSender.getInventory().isEmpty()
				|| !playerHolderRecipient.getInventory().isEmpty();
	}

}
