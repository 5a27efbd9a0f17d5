/*
 * Holds one pending trade request between two server players, with a deadline two minutes after it
 * is built. isInvalid reports whether that deadline has passed. onInvalidation, onAccept and
 * onDeny react to each outcome: accepting hands the request to the exchange manager's
 * createExchange, while denial and expiry only set flags or send chat messages. isSender and
 * isRecipient match players by comparing their func_70005_c_ values, not by object identity.
 */
package ru.bravazo.simplecore.mod.manager.exchange.request;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.util.ChatHelper;
import ru.bravazo.simplecore.mod.util.chat.MessageType;

public class RequestExchange {
    private final EntityPlayerMP playerSender;
    public EntityPlayerMP getPlayerSender() {
        return playerSender;
    }
    private final EntityPlayerMP playerRecipient;
    public EntityPlayerMP getPlayerRecipient() {
        return playerRecipient;
    }
    /**
     * This is the expiry moment in epoch milliseconds, not the creation time, and it is fixed in
     * the constructor.
     */
    private final Long timestamp;
    public Long getTimestamp() {
        return timestamp;
    }
    private boolean accepted = false;
    public boolean isAccepted() {
        return accepted;
    }
    private boolean denied = false;
    public boolean isDenied() {
        return denied;
    }

    public RequestExchange(EntityPlayerMP playerSender, EntityPlayerMP playerRecipient) {
        this.playerSender = playerSender;
        this.playerRecipient = playerRecipient;
        // The deadline is now plus 120000 ms, which is two minutes; for example, a request built
        // at 1000 ms expires after 121000 ms.
        this.timestamp = System.currentTimeMillis() + 120000;
    }

    public boolean isInvalid() {
        // The comparison is strict, so at exactly the deadline millisecond the request still
        // counts as valid.
        return System.currentTimeMillis() > timestamp;
    }

    public void onInvalidation() {
        // Only the sender is told, and no flag changes here, unlike onDeny.
        ChatHelper.sendMessage(
                playerSender,
                MessageType.REGULAR,
                "Ваша заявка на обмен с игроком %s так и осталась без ответа. Вы снова можете отправить заявку этому игроку.",
                playerRecipient.func_70005_c_()
        );
    }

    public void onAccept() {
        // The exchange is created before the flag is set, so if createExchange throws, isAccepted
        // still returns false.
        SimpleCore.getInstance()
                .getExchangeManager()
                .createExchange(this);
        accepted = true;
    }

    public void onDeny() {
        // The flag is set before messaging, so it holds even if sending a message fails.
        denied = true;
        ChatHelper.sendMessage(
                playerSender,
                MessageType.REGULAR,
                "Игрок %s отклонил Вашу заявку на обмен.",
                playerRecipient.func_70005_c_()
        );
        ChatHelper.sendMessage(
                playerRecipient,
                MessageType.REGULAR,
                "Вы отклонили заявку на обмен от игрока %s.",
                playerSender.func_70005_c_()
        );
    }

    public boolean isSender(EntityPlayer player) {
        // Uses equals on func_70005_c_ values, so a different player object with the same value
        // still matches.
        return playerSender.func_70005_c_().equals(player.func_70005_c_());
    }

    public boolean isRecipient(EntityPlayer player) {
        return playerRecipient.func_70005_c_().equals(player.func_70005_c_());
    }
}
