/*
 * Tests of the trade feature that drive a two-player host through console lines and check the
 * chat, screen, inventory and money lines it prints, using substring matching. run collects every
 * printed line, and has checks that each expected piece appears somewhere in that output. exchange
 * builds an exchange that has already started, and four of the tests begin from it. The
 * request-expiry test changes the server manager's private state by reflection. The screen test
 * waits for the exchange log file, which is written only after the host closes.
 */
package ru.bravazo.simplecore.mod.manager;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import host.Host;

import org.junit.jupiter.api.Test;

import ru.bravazo.simplecore.mod.SimpleCore;

/**
 * /trade, the exchange screen and the exchange-storage item, through the console with two players; and the
 * rules they rest on: request direction and expiry, money rollback, offer slots locked by status.
 */
class ExchangeTest {
    // Offer slot 0, the opponent's slot 36, hotbar slot 0 at 99; the price field and the chat field of the screen.
    private static final String PRICE = "button 100 100", CHAT = "button 250 225", SCREEN = "ru.bravazo.simplecore.mod.client.gui.container.exchange.";

    /**
     * Each printed line gets a newline after it, including the last one. That lets an expected
     * piece such as " x 69\n" pin the end of a line.
     */
    private static String run(Host host, String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) for (String printed : host.run(line)) out.append(printed).append('\n');
        return out.toString();
    }

    /**
     * The check is contains, not a whole-line match. So a prefix like "(held" or
     * "0=10xminecraft:stone" is enough, and the failure message shows the full output.
     */
    private static void has(String out, String... expected) {
        for (String line : expected) assertTrue(out.contains(line), line + " not in:\n" + out);
    }

    /** alice and bob in an exchange, each offering the stone of hotbar slot 0. */
    private static Host exchange(int aliceStone, int bobStone) {
        // The listener throws the printed lines away, and the callers read output only through
        // run. The host comes back open, and each caller closes it with try-with-resources. After
        // the request and acceptance, each player shift-clicks the stone from the hotbar into
        // their offer.
        Host host = new Host(line -> { });
        run(host, "login alice", "login bob", "alice give stone " + aliceStone, "bob give stone " + bobStone,
            "alice /trade bob", "bob /trade alice accept", "alice click 99 0 1", "bob click 99 0 1");
        return host;
    }

    @Test
    void tradeCommand() {
        try (Host host = new Host(line -> { })) {
            run(host, "login alice", "login bob", "login carol");
            // The expected lines follow the input order: no argument, self, offline player, the
            // action written "Accept", and a real "accept" with no request pending. has does not
            // check the order.
            has(run(host, "alice /trade", "alice /trade alice", "alice /trade dave", "alice /trade bob Accept", "alice /trade bob accept"),
                "[alice] chat: [!] Используйте команду правильно: /trade <ник игрока>",
                "[alice] chat: [!] Вы не можете отправлять заявку самому себе.",
                "[alice] chat: [!] Игрока dave сейчас нет в сети.",
                "[alice] chat: [!] Используйте команду правильно: /trade bob <действие: send - отправить, accept - принять, deny - отклонить>",
                "[alice] chat: [!] Заявки на обмен от игрока bob Вам не поступало.");
            // An empty partial lists the online players other than alice, and the partial "a"
            // completes only to accept.
            has(run(host, "alice tab /trade ", "alice tab /trade bob a"), "[alice] tab: bob carol", "[alice] tab: accept");
            has(run(host, "alice /trade bob"),
                "[alice] chat: >>> Заявка обмена была отправлена игроку bob. Ожидайте ответа на запрос в течении 2-х минут.",
                "[bob] chat: >>> Игрок alice хочет обменяться с Вами.",
                "[bob] chat:  * /trade alice accept - чтобы принять [/trade alice accept]",
                "[bob] chat:  * /trade alice deny - чтобы отклонить [/trade alice deny]");
            // bob accepts through /exchange, so that name reaches the same command as /trade.
            has(run(host, "bob /exchange alice accept"), "[alice] chat: >>> Начало обмена с игроком bob.", "[alice] screen: " + SCREEN + "GuiContainerExchange",
                "[bob] chat: >>> Начало обмена с игроком alice.", "[bob] screen: " + SCREEN + "GuiContainerExchange");
            // Once alice is in an exchange, incoming requests are refused and she cannot send new
            // ones.
            has(run(host, "carol /trade alice", "alice /trade carol"),
                "[carol] chat: [!] В данный момент игрок alice обменивается с другим игроком.", "[alice] chat: [!] Для начала завершите текущий обмен.");
        }
    }

    @Test
    void requestDirectionAndExpiry() throws Exception {
        try (Host host = new Host(line -> { })) {
            run(host, "login alice", "login bob", "alice /trade bob");
            // A request belongs to the receiver. The sender cannot accept her own request, and
            // sending again while it is pending is refused.
            has(run(host, "alice /trade bob accept", "alice /trade bob"), "[alice] chat: [!] Заявки на обмен от игрока bob Вам не поступало.",
                "[alice] chat: [!] Ваша заявка обмена уже рассматривается игроком bob. Дождитесь ответа.");
            // A request sent back the other way becomes a reminder of the pending one, not a
            // second request.
            has(run(host, "bob /trade alice"), "[bob] chat: >>> Игрок alice уже отправлял Вам заявку на обмен.", "[bob] chat:  * /trade alice deny - чтобы отклонить [/trade alice deny]");
            has(run(host, "bob /trade alice deny"), "[alice] chat: >>> Игрок bob отклонил Вашу заявку на обмен.", "[bob] chat: >>> Вы отклонили заявку на обмен от игрока alice.");
            // After the deny, alice sends a fresh request, so the list holds exactly one entry for
            // get(0) below.
            run(host, "tick 10", "alice /trade bob");

            // Two minutes pass: the request's expiry moment is moved into the past.
            Object mod = host.serverLoader().loadClass(SimpleCore.class.getName()).getMethod("getInstance").invoke(null);
            Object manager = mod.getClass().getMethod("getExchangeManager").invoke(mod);
            Field requests = manager.getClass().getDeclaredField("requests");
            requests.setAccessible(true);
            Object request = ((List<?>) requests.get(manager)).get(0);
            Field timestamp = request.getClass().getDeclaredField("timestamp");
            timestamp.setAccessible(true);
            // Now minus 1 ms already counts as expired, so timestamp is compared as a deadline,
            // not as the creation time.
            timestamp.set(request, System.currentTimeMillis() - 1);
            // The expired request is refused but stays in place. The next tick removes it and
            // tells alice, and only after that does accepting report no request.
            has(run(host, "bob /trade alice accept"), "[bob] chat: [!] С момента создания заявки от игрока alice прошло более 2-х минут.");
            has(run(host, "tick 10"), "[alice] chat: >>> Ваша заявка на обмен с игроком bob так и осталась без ответа. Вы снова можете отправить заявку этому игроку.");
            has(run(host, "bob /trade alice accept"), "[bob] chat: [!] Заявки на обмен от игрока alice Вам не поступало.");
        }
    }

    @Test
    void exchangeScreenMoneyStorageAndLog() throws Exception {
        // The path is relative to the working directory. Deleting it first means the wait below
        // can only find this run's log.
        Path log = Paths.get("logs/exchange/alice-bob.log");
        Files.deleteIfExists(log);
        try (Host host = exchange(10, 5)) {
            // Key 28 is Enter, and it sends the chat line. Button 0 marks alice ready, and the
            // ticks let bob's screen catch up.
            run(host, "money alice 100", "money bob 50", "alice " + PRICE, "alice type 20", "alice " + CHAT, "alice type hi bob", "alice key 28", "alice button 0", "tick 10");
            has(run(host, "bob screen"), "[bob] slot 0: 5xminecraft:stone", "[bob] slot 36: 10xminecraft:stone", "[bob] text: 20", "[bob] text: hi bob", "[bob] text: Игрок готов обменяться");
            run(host, "bob button 0", "tick 10");
            has(run(host, "alice screen"), "[alice] text: Подтвердите обмен");
            // Both players pressing Enter completes the exchange. Each receives a storage item
            // holding the other's offer, and both screens close.
            has(run(host, "alice key 28", "bob key 28", "tick 2"),
                "[alice] chat: >>> Вам выдан пустотный рюкзак с предметами от bob.", "[bob] chat: >>> Вам выдан пустотный рюкзак с предметами от alice.",
                "[alice] chat: >>> Обмен с игроком bob завершен.", "[bob] chat: >>> Обмен с игроком alice завершен.", "[alice] screen closed", "[bob] screen closed");
            // The price of 20 moves from alice to bob: 100 - 20 = 80 and 50 + 20 = 70.
            has(run(host, "money alice", "money bob", "alice inv", "bob inv"), "[server] money alice 80.0", "[server] money bob 70.0",
                "[alice] inventory: 0=1xsimplecore:exchange_storage (held", "[bob] inventory: 0=1xsimplecore:exchange_storage (held");
        }
        // The log appears only after the host closes. The test polls for up to 5 s in 50 ms steps.
        // If the file is still missing, readAllBytes throws and the test fails.
        for (long end = System.currentTimeMillis() + 5000; !Files.exists(log) && System.currentTimeMillis() < end; ) Thread.sleep(50);
        String written = new String(Files.readAllBytes(log), StandardCharsets.UTF_8);
        has(written, "Player alice payed econs to bob: 20", "Player bob received (In inventory) ItemExchangeStorage with:", "Exchange is over.");
    }

    @Test
    void moneyRollbackAndClosingEarly() {
        try (Host host = exchange(10, 5)) {
            // alice holds 10 but offers 30, while bob holds 100 and offers 40. Both players mark
            // ready and confirm.
            run(host, "money alice 10", "money bob 100", "alice " + PRICE, "alice type 30", "bob " + PRICE, "bob type 40",
                "alice button 0", "bob button 0", "tick 10", "alice key 28", "bob key 28", "tick 10");
            has(run(host, "bob screen"), "[bob] text: У меня нехватает монет.", "[bob] text: Я не готов", "[bob] text: Игрок еще не готов");
            // Neither balance changes, bob's payable 40 included, and alice keeps no storage item.
            has(run(host, "money alice", "money bob", "alice inv"), "[server] money alice 10.0", "[server] money bob 100.0", "[alice] inventory: (held");

            // Closing before completion ends the exchange for both players and puts each player's
            // offered stack back in hotbar slot 0.
            has(run(host, "alice close", "tick 2", "alice inv", "bob inv"), "[alice] screen closed", "[bob] screen closed",
                "[alice] chat: >>> Обмен с игроком bob завершен.", "[bob] chat: >>> Обмен с игроком alice завершен.",
                "[alice] inventory: 0=10xminecraft:stone (held", "[bob] inventory: 0=5xminecraft:stone (held");
        }
    }

    @Test
    void leavingEndsTheExchange() {
        try (Host host = exchange(10, 5)) {
            // bob's screen closing and his 5 stone returning show that logging out cancels the
            // exchange.
            has(run(host, "logout alice", "tick 2", "bob inv"), "[bob] chat: >>> Обмен с игроком alice завершен.", "[bob] screen closed",
                "[bob] inventory: 0=5xminecraft:stone (held");
        }
    }

    @Test
    void offerSlotsLockedByStatus() {
        try (Host host = exchange(10, 5)) {
            run(host, "alice button 0", "tick 10");
            // READY: the own offer gives nothing back, the opponent's never does; the status stays.
            has(run(host, "alice click 0", "bob click 36", "alice click 0 0 1", "tick 10", "alice screen", "bob screen"), "[alice] slot 0: 10xminecraft:stone",
                "[alice] text: Я готов", "[bob] slot 36: 10xminecraft:stone", "[bob] text: Игрок готов обменяться");
            // The stone stayed in the offer slot, so alice's inventory shows none.
            assertFalse(run(host, "alice inv").contains("stone"));
            // IDLE again: the own offer is free, and taking from it makes the other not ready either.
            run(host, "alice button 0", "bob button 0", "tick 10", "alice click 0 0 1", "tick 10");
            has(run(host, "alice inv", "bob screen"), "[alice] inventory: 8=10xminecraft:stone", "[bob] text: Я не готов");
        }
    }

    @Test
    void exchangeStorage() {
        try (Host host = exchange(1, 5)) {
            // alice pays a price of 1. bob adds 64 more stone to his offer, so his side holds 5 +
            // 64 = 69.
            run(host, "money alice 5", "alice " + PRICE, "alice type 1", "bob give stone 64", "bob click 99 0 1", "alice button 0", "bob button 0", "tick 10", "alice key 28", "bob key 28", "tick 2");
            // The contents tooltip needs shift held. The total line must end in " x 69". Money
            // goes 5 - 1 = 4 for alice and 0 + 1 = 1 for bob.
            has(run(host, "alice keydown LSHIFT", "alice item", "alice keyup LSHIFT", "money alice", "money bob"), "[alice] tooltip: Внутри находится:", " x 69\n",
                "[server] money alice 4.0", "[server] money bob 1.0");
            has(run(host, "alice use"), "[alice] screen: " + SCREEN + "GuiContainerExchangeStorage");
            // Out by shift-click and by hand; nothing goes into a slot that was empty.
            String screen = run(host, "alice click 0 0 1", "alice click 1", "alice click 5", "alice screen");
            has(screen, "[alice] slot 71: 64xminecraft:stone");
            assertFalse(screen.contains("slot 5:") || screen.contains("slot 1:"), screen);
            // The carried stack is put down in player slot 40, and after closing both stacks are
            // in alice's inventory.
            has(run(host, "alice click 40", "alice close", "alice inv"), "[alice] inventory: 8=64xminecraft:stone 13=5xminecraft:stone (held");
        }
    }
}
