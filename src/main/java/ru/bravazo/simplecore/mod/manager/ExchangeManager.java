/*
 * Tracks trade requests and running exchanges between players on the server. createRequest checks
 * both directions for an existing request, sends chat lines with clickable accept and deny
 * commands, and stores a new RequestExchange; createExchange turns a request into an
 * ExchangeCommon. onServerTick, at the end of each server tick, prunes requests every tenth tick
 * and ticks, closes and removes exchanges every tick, so both lists change only through these
 * methods.
 */
package ru.bravazo.simplecore.mod.manager;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.IChatComponent;

import ru.bravazo.simplecore.api.ModComponent;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.exchange.ExchangeClient;
import ru.bravazo.simplecore.mod.manager.exchange.ExchangeCommon;
import ru.bravazo.simplecore.mod.manager.exchange.request.RequestExchange;
import ru.bravazo.simplecore.mod.util.ChatHelper;
import ru.bravazo.simplecore.mod.util.chat.MessageType;

public class ExchangeManager extends ModComponent<SimpleCore> {

    /**
     * Pending requests; they leave only through the tick sweep once denied, accepted or invalid.
     */
    private final List<RequestExchange>      requests = new ArrayList<>();
    private final List<ExchangeCommon>       exchanges = new ArrayList<>();
    private int                              tickCounter = 0;

    @Getter @Setter private volatile ExchangeClient exchangeClient = new ExchangeClient();

    public ExchangeManager(SimpleCore modInstance) {
        super(modInstance);
    }

    public void createRequest(EntityPlayerMP playerSender, EntityPlayerMP playerRecipient) {

        // Same direction already pending: the sender gets an error and nothing is stored, so each
        // sender and recipient pair holds at most one request created here.
        Optional<RequestExchange> request = findRequestBySenderAndRecipient(playerSender, playerRecipient);
        if (request.isPresent()) {
            ChatHelper.sendMessage(playerSender, MessageType.ERROR,
                "Ваша заявка обмена уже рассматривается игроком %s. Дождитесь ответа.", playerRecipient.func_70005_c_());
            return;
        }

        // The recipient already asked the sender: instead of a second request, the sender is shown
        // the commands that answer the existing one.
        Optional<RequestExchange> requestFromRecipient = findRequestBySenderAndRecipient(playerRecipient, playerSender);
        if (requestFromRecipient.isPresent()) {

            List<IChatComponent> replyMessages = new ArrayList<>();
            replyMessages.add(new ChatComponentText("Ответить на заявку можно командами:"));

            List<String> replyCommands = new ArrayList<>();
            // The commands name playerRecipient because /trade <name> accept answers the request
            // that <name> sent.
            replyCommands.add("/trade " + playerRecipient.func_70005_c_() + " accept");
            replyCommands.add("/trade " + playerRecipient.func_70005_c_() + " deny");

            replyCommands.forEach(command -> {
                // Colours the last word by replacing it together with its leading space, so
                // "/trade Bob deny" shows the name in white and deny in red; the suffix text
                // depends on whether the command ends with accept.
                ChatComponentText textComponent = new ChatComponentText("§8 * §f" + command.replace(" deny", "§c deny").replace(" accept", "§a accept") + "§7 - чтобы " + (command.endsWith("accept") ? "принять" : "отклонить"));
                ChatStyle chatStyle = new ChatStyle();
                chatStyle.func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText("§9Нажмите чтобы §n" + (command.endsWith("accept") ? "принять" : "отклонить") + "§9 запрос")));
                // Clicking the line runs the command as the clicking player, so it needs no
                // typing.
                chatStyle.func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command));
                textComponent.func_150255_a(chatStyle);
                replyMessages.add(textComponent);
            });

            ChatHelper.sendMessage(playerSender, MessageType.REGULAR,
                "Игрок %s уже отправлял Вам заявку на обмен.", playerRecipient.func_70005_c_());
            ChatHelper.sendMessage(playerSender, MessageType.REGULAR, replyMessages);

            return;
        }

        // The two-minute limit in this text is not enforced here; a request leaves the list only
        // when the tick sweep finds it invalid, denied or accepted.
        ChatHelper.sendMessage(playerSender, MessageType.REGULAR,
            "Заявка обмена была отправлена игроку %s. Ожидайте ответа на запрос в течении 2-х минут.", playerRecipient.func_70005_c_());

        List<IChatComponent> messages = new ArrayList<>();

        messages.add(new ChatComponentText("Игрок §f" + playerSender.func_70005_c_() + "§7 хочет обменяться с Вами."));
        messages.add(new ChatComponentText("§8>>>§7 Ответить на запрос можно командами:"));

        List<String> commands = new ArrayList<>();

        commands.add("/trade " + playerSender.func_70005_c_() + " accept");
        commands.add("/trade " + playerSender.func_70005_c_() + " deny");

        commands.forEach(command -> {
            ChatComponentText textComponent = new ChatComponentText("§8 * §f" + command.replace(" deny", "§c deny").replace(" accept", "§a accept") + "§7 - чтобы " + (command.endsWith("accept") ? "принять" : "отклонить"));
            ChatStyle chatStyle = new ChatStyle();
            chatStyle.func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText("§9Нажмите чтобы §n" + (command.endsWith("accept") ? "принять" : "отклонить") + "§9 запрос")));
            chatStyle.func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command));
            textComponent.func_150255_a(chatStyle);
            messages.add(textComponent);
        });

        ChatHelper.sendMessage(playerRecipient, MessageType.REGULAR, messages);

        // Stored only after both messages are sent, and only on this path.
        requests.add(new RequestExchange(playerSender, playerRecipient));
    }

    public Optional<RequestExchange> findRequestBySenderAndRecipient(EntityPlayerMP playerSender, EntityPlayerMP playerRecipient) {
        // Argument order matters: this finds requests sent by playerSender to playerRecipient, not
        // the reverse.
        return findRequestBy(request -> request.isRecipient(playerRecipient) && request.isSender(playerSender));
    }

    public Optional<RequestExchange> findRequestBy(Predicate<RequestExchange> predicate) {
        // Returns the first match in insertion order, or an empty Optional when none matches.
        return requests.stream().filter(predicate).findFirst();
    }

    public Optional<ExchangeCommon> findExchangeBy(Predicate<ExchangeCommon> predicate) {
        return exchanges.stream().filter(predicate).findFirst();
    }

    public Optional<ExchangeCommon> findExchangeByPlayer(EntityPlayer player) {
        // Matches a player in either role; if several exchanges contain them, the earliest added
        // wins.
        return findExchangeBy(exchange -> exchange.isSender(player) || exchange.isRecipient(player));
    }

    public void createExchange(RequestExchange request) {
        ExchangeCommon exchange = new ExchangeCommon(request);
        // Added before onCreate so that lookups made through this manager while onCreate runs
        // already find the exchange.
        exchanges.add(exchange);
        exchange.onCreate();
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase counts, so tickCounter advances once per server tick rather than
        // twice.
        if (event.phase == TickEvent.Phase.END) {

            tickCounter++;

            if (!requests.isEmpty() && tickCounter % 10 == 0) { //each half of second check for invalid or accepted
                // Denied and accepted requests are dropped silently, while invalid ones get
                // onInvalidation before removal.
                requests.removeIf(request -> {
                    if (request.isDenied() || request.isAccepted()) return true;
                    if (request.isInvalid()) {
                        request.onInvalidation();
                        return true;
                    }
                    return false;
                });
            }

            if (!exchanges.isEmpty()) {
                // Every exchange is ticked each server tick, and one that reports closed after its
                // tick gets onClose and is removed in the same pass.
                exchanges.removeIf(exchange -> {
                    exchange.onTick();
                    if (exchange.isClosed()) {
                        exchange.onClose();
                        return true;
                    }
                    return false;
                });
            }
        }
    }
}
