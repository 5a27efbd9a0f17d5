/*
 * Implements the trade command, also reachable as exchange, which lets one player send, accept or
 * deny an exchange request involving another player. Execution casts the sender to EntityPlayerMP,
 * the only sender type func_71519_b accepts. It then resolves the named player, rejects
 * self-targeting, validates the action, and refuses if either player already has an exchange
 * before it calls the ExchangeManager. Tab completion suggests names other than the sender's for
 * the first argument and the three actions for the second.
 */
package ru.bravazo.simplecore.mod.common.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;

import ru.bravazo.simplecore.api.util.server.ServerHelper;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.ExchangeManager;
import ru.bravazo.simplecore.mod.manager.exchange.request.RequestExchange;
import ru.bravazo.simplecore.mod.util.ChatHelper;
import ru.bravazo.simplecore.mod.util.chat.MessageType;

public class CommandExchange extends AbstractCommand {

    /**
     * One list serves two purposes: it validates the action argument in func_71515_b and supplies
     * the second-argument completions.
     */
    private final List<String> actions = new ArrayList<>();

    public CommandExchange() {
        super("trade", () -> {
            List<String> aliases = new ArrayList<>();
            aliases.add("exchange");
            return aliases;
        });
        this.actions.add("send");
        this.actions.add("accept");
        this.actions.add("deny");
    }

    @Override
    public String func_71518_a(ICommandSender commandSender) {
        return name + " <ник игрока> <действия: send - отправить, accept - принять, deny - отклонить>";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] arguments) {
        // A sender that is not an EntityPlayerMP makes this cast throw ClassCastException.
        EntityPlayerMP playerSender = (EntityPlayerMP) sender;

        if (arguments.length < 1) {
            this.sendMessageWrongArguments(sender, "<ник игрока>");
            return;
        }

        Optional<EntityPlayerMP> optionalPlayer = ServerHelper.findPlayerByName(arguments[0]);
        // A player who is found but for whom func_82150_aj is true goes down the same path as a
        // missing one and gets the message at the end of the method.
        if (optionalPlayer.isPresent() && !optionalPlayer.get().func_82150_aj()) {
            EntityPlayerMP playerRecipient = optionalPlayer.get();

            // Players are compared by their func_110124_au values, not by their names.
            if (playerSender.func_110124_au().equals(playerRecipient.func_110124_au())) {
                ChatHelper.sendMessage(sender, MessageType.ERROR, "Вы не можете отправлять заявку самому себе.");
                return;
            }

            // A missing second argument defaults to send, so "/trade Alex" behaves like "/trade
            // Alex send".
            String action = arguments.length > 1 ? arguments[1] : "send";

            // The check is case-sensitive, so "Send" or "ACCEPT" is rejected with the syntax
            // message.
            if (!actions.contains(action)) {
                this.sendMessageWrongArguments(sender, "§f" + playerRecipient.func_70005_c_(), "<действие: §e§nsend§f - отправить, §a§naccept§f - принять, §c§ndeny§f - отклонить§c>");
                return;
            }
            ExchangeManager exchangeManager = SimpleCore.getInstance().getExchangeManager();
            // Both ongoing-exchange checks run for every action, including accept and deny, before
            // any request is looked up.
            if (exchangeManager.findExchangeByPlayer(playerSender).isPresent()) {
                ChatHelper.sendMessage(sender, MessageType.ERROR, "Для начала завершите текущий обмен.");
                return;
            }
            if (exchangeManager.findExchangeByPlayer(playerRecipient).isPresent()) {
                ChatHelper.sendMessage(sender, MessageType.ERROR, "В данный момент игрок %s обменивается с другим игроком.", playerRecipient.func_70005_c_());
                return;
            }
            if (action.equals("send"))
                SimpleCore.getInstance().getExchangeManager().createRequest(playerSender, playerRecipient);
            else if (action.equals("accept") || action.equals("deny")) {
                // The roles are reversed because the command's target sent the request. If Alex
                // ran "/trade Bob", then Bob's "/trade Alex accept" looks up the request with Alex
                // as sender and Bob as recipient.
                Optional<RequestExchange> optionalExchangeRequest = exchangeManager.findRequestBySenderAndRecipient(playerRecipient, playerSender);
                if (optionalExchangeRequest.isPresent()) {
                    RequestExchange requestExchange = optionalExchangeRequest.get();
                    // An invalid request is only reported; it is neither accepted nor denied here.
                    if (requestExchange.isInvalid()) {
                        ChatHelper.sendMessage(sender, MessageType.ERROR, "С момента создания заявки от игрока %s прошло более 2-х минут.", playerRecipient.func_70005_c_());
                        return;
                    }
                    if (action.equals("accept"))
                        requestExchange.onAccept();
                    else
                        requestExchange.onDeny();
                } else ChatHelper.sendMessage(sender, MessageType.ERROR, "Заявки на обмен от игрока %s Вам не поступало.", playerRecipient.func_70005_c_());
            }
            return;
        }
        ChatHelper.sendMessage(sender, MessageType.ERROR, "Игрока %s сейчас нет в сети.", arguments[0]);
    }

    @Override
    public List func_71516_a(ICommandSender commandSender, String[] arguments) {
        if (arguments.length == 1)
            return CommandBase.func_71530_a(arguments, this.getPlayerNamesExceptName(commandSender.func_70005_c_()));
        else if (arguments.length == 2)
            return CommandBase.func_71531_a(arguments, this.actions);
        // Returns null for zero arguments or more than two.
        return null;
    }

    @Override
    public boolean func_71519_b(ICommandSender commandSender) {
        return commandSender instanceof EntityPlayerMP;
    }
}
