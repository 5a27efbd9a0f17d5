/*
 * Server-side exchange between two players, created from a RequestExchange with a random id.
 * onCreate sends both holders a creation message, and onTick is then called repeatedly. Each call
 * closes the exchange if either holder goes invalid, syncs the holders with each other, and, once
 * both sides have the GO status, settles money and then items. Money settles all-or-nothing: a
 * failed payment rolls back the other one and resets both statuses. State reaches clients through
 * writeToByteBuf.
 */
package ru.bravazo.simplecore.mod.manager.exchange;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import java.math.BigDecimal;
import java.util.UUID;

import javax.annotation.Nullable;

import lombok.val;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.common.item.ItemExchangeStorage;
import ru.bravazo.simplecore.mod.manager.exchange.chat.ChatHolderCommon;
import ru.bravazo.simplecore.mod.manager.exchange.chat.message.ChatMessage;
import ru.bravazo.simplecore.mod.manager.exchange.player.PlayerHolderCommon;
import ru.bravazo.simplecore.mod.manager.exchange.player.status.Status;
import ru.bravazo.simplecore.mod.manager.exchange.request.RequestExchange;
import ru.bravazo.simplecore.mod.manager.network.MessageExchangeCreate;
import ru.bravazo.simplecore.mod.util.ChatHelper;
import ru.bravazo.simplecore.mod.util.chat.MessageType;

public class ExchangeCommon extends AbstractExchange<PlayerHolderCommon, ChatHolderCommon> {

	/**
	 * Collects the exchange log lines, and writeToDisk is called after each settlement attempt.
	 */
	private final ExchangeLogger logger;
	/**
	 * Counts the onTick calls that reach the sync step, which drives the sync every 10 ticks.
	 */
	private int tickCounter;

	public ExchangeCommon(RequestExchange requestExchange) {
		super(requestExchange.getPlayerSender(), requestExchange.getPlayerRecipient());
		this.uniqueID = UUID.randomUUID();
		this.logger = new ExchangeLogger(this);
	}

	@Override
	protected PlayerHolderCommon createPlayerHolderSender(@Nullable EntityPlayerMP player) {
		return new PlayerHolderCommon(this, player);
	}

	@Override
	protected PlayerHolderCommon createPlayerHolderRecipient(@Nullable EntityPlayerMP player) {
		return new PlayerHolderCommon(this, player);
	}

	@Override
	protected ChatHolderCommon createChatHolder(AbstractExchange<?, ?> exchange) {
		return new ChatHolderCommon((ExchangeCommon) exchange);
	}

	public void onCreate() {
		val message = new MessageExchangeCreate(this);
		playerHolderSender.onStart(message);
		playerHolderRecipient.onStart(message);
	}

	public void onTick() {
		// An invalid holder ends the exchange at once, before any sync or settlement in this tick.
		if (playerHolderSender.isInvalid() || playerHolderRecipient.isInvalid()) {
			setClosed(true);
			return;
		}

		// Every 10 ticks.
		if (tickCounter++ % 10 == 0) {
			// Post-increment makes the first call sync, so counter values 0, 10, 20 and so on
			// trigger it.
			playerHolderSender.syncWithOpponent();
			playerHolderRecipient.syncWithOpponent();
		}

		if (isPlayerHoldersHasStatus(Status.GO)) {
			// On success the exchange is closed and the method returns before the chat sync. On
			// failure both statuses are reset, so both players must confirm again, and the chat
			// sync still runs.
			if (onExchange()) {
				setClosed(true);
				logger.writeToDisk();
				return;
			} else {
				playerHolderSender.resetStatus();
				playerHolderRecipient.resetStatus();
				logger.writeToDisk();
			}
		}

		chatHolder.syncWithPlayers();
	}

	private boolean onExchange() {
		logger.info("Starting exchange #" + uniqueID + " between " + playerHolderSender.getPlayerName()
				+ " (sender) and " + playerHolderRecipient.getPlayerName() + " (recipient)");

		// What if sender or recipient does not have money?
		if (exchangeMoney()) {
			// Items move only after money has settled, so a failed money step creates no storage
			// items.
			logger.info("Exchange items between players...");
			createAndGivePlayerExchangeStorageItem(playerHolderSender, playerHolderRecipient);
			createAndGivePlayerExchangeStorageItem(playerHolderRecipient, playerHolderSender);
			logger.info("Exchange is over.");
			return true;
		} else {
			logger.info("Cancel exchange, reset player statuses.");
			return false;
		}
	}

	/**
	 * @param playerHolderFrom Player who sending items
	 * @param playerHolderTo Player who receiving items
	 */
	private void createAndGivePlayerExchangeStorageItem(PlayerHolderCommon playerHolderFrom, PlayerHolderCommon playerHolderTo) {
		// An empty inventory on the sending side produces no storage item, only a log line.
		if (!playerHolderFrom.getInventory().isEmpty()) {
			boolean dropAtGround = false;
			val itemStackStorageRecipient = SimpleCore.getInstance().getRegistry().getItemExchangeStorage().createFromPlayerHolder(playerHolderFrom);
			// If the item cannot be added to the receiver's inventory, it is dropped at that
			// player, and dropAtGround records which path was taken for the log.
			if (!playerHolderTo.getPlayer().field_71071_by.func_70441_a(itemStackStorageRecipient)) {
				playerHolderTo.getPlayer().func_71019_a(itemStackStorageRecipient, true);
				dropAtGround = true;
			} else playerHolderTo.getPlayer().func_71120_a(playerHolderTo.getPlayer().field_71069_bz);

			ChatHelper.sendMessage(playerHolderTo.getPlayer(), MessageType.REGULAR, "Вам выдан пустотный рюкзак с предметами от %s.", playerHolderFrom.getPlayerName());
			logger.info("Player " + playerHolderTo.getPlayerName() + " received (" + (dropAtGround ? "Dropped at him" : "In inventory") + ") ItemExchangeStorage with:");
			ItemExchangeStorage.getItemsInformation(itemStackStorageRecipient, true).forEach(logger::info);
		} else logger.info("Player " + playerHolderFrom.getPlayerName() + " dont have items for exchange.");
	}

	/**
	 * Универсальный метод для обмена прайсов между игроками.
	 */
	private boolean exchangeMoney() {
		val senderPrice = playerHolderSender.getPrice();
		val recipientPrice = playerHolderRecipient.getPrice();

		logger.info("Player " + playerHolderSender.getPlayerName() + " price is " + senderPrice);
		logger.info("Player " + playerHolderRecipient.getPlayerName() + " price is " + recipientPrice);

		boolean senderPayed = false;
		boolean recipientPayed = false;
		boolean moneyExchanged = true;

		// Prices below one count as nothing to pay, so a price of 0.5 moves no money and cannot
		// fail.
		if (senderPrice.compareTo(BigDecimal.ONE) >= 0) {
			if (sendMoneyBetweenPlayers(senderPrice, playerHolderSender, playerHolderRecipient)) senderPayed = true;
			else {
				chatHolder.addMessage(new ChatMessage(playerHolderSender, "У меня нехватает монет."));
				moneyExchanged = false;
			}
		}

		if (recipientPrice.compareTo(BigDecimal.ONE) >= 0) {
			if (sendMoneyBetweenPlayers(recipientPrice, playerHolderRecipient, playerHolderSender)) recipientPayed = true;
			else {
				chatHolder.addMessage(new ChatMessage(playerHolderRecipient, "У меня нехватает монет."));
				moneyExchanged = false;
			}
		}

		// Backing money.
		if (!moneyExchanged) {
			// Rollback sends each completed payment back in the opposite direction. For example,
			// if the sender's price of 100 was paid but the recipient cannot cover 50, the 100
			// moves from the recipient back to the sender and false is returned.
			if (senderPayed) {
				logger.info("Backup player " + playerHolderSender.getPlayerName() + "econs...");
				sendMoneyBetweenPlayers(senderPrice, playerHolderRecipient, playerHolderSender);
			}

			if (recipientPayed) {
				logger.info("Backup player " + playerHolderRecipient.getPlayerName() + "econs...");
				sendMoneyBetweenPlayers(recipientPrice, playerHolderSender, playerHolderRecipient);
			}
		}
		return moneyExchanged;
	}

	private boolean sendMoneyBetweenPlayers(BigDecimal count, PlayerHolderCommon playerHolderFrom, PlayerHolderCommon playerHolderTo) {
		// The payer is charged first, and the payee is credited only when that charge succeeds, so
		// a failed charge moves nothing.
		if (SimpleCore.getInstance().getIntegrationManager().decrMoney(playerHolderFrom.getPlayer(), count)) {
			logger.info("Player " + playerHolderFrom.getPlayerName() + " payed econs to " + playerHolderTo.getPlayerName() + ": " + count);
			SimpleCore.getInstance().getIntegrationManager().addMoney(playerHolderTo.getPlayer(), count);
			return true;
		} else {
			logger.info("Player " + playerHolderFrom.getPlayerName() + " not enough econs for pay to " + playerHolderTo.getPlayerName() + ": " + count);
			return false;
		}
	}

	public void onClose() {
		playerHolderSender.onClose();
		playerHolderRecipient.onClose();
	}

	public void writeToByteBuf(ByteBuf byteBuf) {
		// The write order must match ExchangeClient.readFromByteBuf: sender holder, recipient
		// holder, the id as a UTF-8 string, then the closed flag.
		playerHolderSender.writeToByteBuf(byteBuf);
		playerHolderRecipient.writeToByteBuf(byteBuf);
		ByteBufUtils.writeUTF8String(byteBuf, uniqueID.toString());
		byteBuf.writeBoolean(closed);
	}

}
