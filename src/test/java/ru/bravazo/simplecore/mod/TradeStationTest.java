/*
 * Drives console sessions against a station at 0 64 0. PLACED puts down alice's station and opens
 * its settings. CONFIGURED sets a BUY lot of 4 stone at 10 and fills the storage. station()
 * applies both, so tests start from a working shop. settings() reads the station's settings NBT
 * through reflection from the server or a client, so both sides can be compared. Tests rely on who
 * has which screen open and on tick lines that let the client copies catch up.
 */
package ru.bravazo.simplecore.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.Host;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A trade station at 0 64 0 set up by alice (in her region) and used by bob, through the console.
 */
class TradeStationTest {

    /**
     * SETTINGS is the screen the owner gets, PURCHASE the one another player gets, and STORAGE the
     * page behind settings button 1.
     */
    static final String SETTINGS = "screen: ru.bravazo.simplecore.mod.client.gui.container.trade.GuiContainerTradeStationSettings";
    static final String PURCHASE = "screen: ru.bravazo.simplecore.mod.client.gui.container.trade.GuiContainerTradeStationPurchase";
    static final String STORAGE = "screen: ru.bravazo.simplecore.mod.client.gui.container.trade.GuiContainerTradeStationInventory";

    /** Placed and opened by alice; bob has 100. Settings slot 0 is the trade stack, hotbar 1 is slot 29. */
    static final String[] PLACED = {"login alice", "login bob", "region shop -5 60 -5 5 70 5 alice", "money bob 100",
        "alice give trade_station", "alice give stone 64", "alice place 0 64 0", "alice use 0 64 0"};
    /** Then a trade stack of 4 stone at 10 (BUY), and her 64 stone (storage slot 132) in storage: 16 lots. */
    static final String[] CONFIGURED = {"alice click 29", "alice click 0", "alice click 29", "tick 10", "alice button 8",
        "alice button 8", "alice button 8", "alice button 160 120", "alice type 10", "alice button 1",
        "alice click 132 0 1", "alice close", "tick 10"};

    /**
     * Package-private so the rules test can import it statically. Each command's output ends with
     * a newline, so expectations ending in \n match at command boundaries.
     */
    static String run(Host host, String... lines) {
        StringBuilder printed = new StringBuilder();
        for (String line : lines) printed.append(String.join("\n", host.run(line))).append('\n');
        return printed.toString();
    }

    /**
     * The caller owns the returned Host and must close it. CONFIGURED ends with alice's screen
     * closed and a tick 10, so a customer can open the purchase screen straight away.
     */
    static Host station() {
        Host host = new Host(line -> { });
        run(host, PLACED);
        run(host, CONFIGURED);
        return host;
    }

    /** The settings NBT of the station at 0 64 0 on the server (name null) or in that player's client. */
    static String settings(Host host, String name) throws Exception {
        // A null name selects the server loader and its world; any other name selects that
        // player's client loader and world.
        ClassLoader loader = name == null ? host.serverLoader() : host.clientLoader(name);
        // On the server, the static func_71276_C result gives its public world field; on a client,
        // field_71441_e is read from the static func_71410_x result.
        Object world = name == null
            ? field(loader.loadClass("net.minecraft.server.MinecraftServer").getMethod("func_71276_C").invoke(null), "world")
            : field(loader.loadClass("net.minecraft.client.Minecraft").getMethod("func_71410_x").invoke(null), "field_71441_e");
        // The tile at 0, 64, 0 gives its settings as toNBT text, so equal strings mean the two
        // sides match key for key.
        Object tile = world.getClass().getMethod("func_147438_o", int.class, int.class, int.class).invoke(world, 0, 64, 0);
        Object settings = tile.getClass().getMethod("getSettings").invoke(tile);
        return settings.getClass().getMethod("toNBT").invoke(settings).toString();
    }

    /**
     * getField finds only public fields, so each name used here must be public on the owner's
     * class.
     */
    private static Object field(Object owner, String name) throws Exception {
        return owner.getClass().getField(name).get(owner);
    }

    @BeforeEach
    void defaultTax() throws Exception {
        // Deleting the config restores the default tax of 0.95, which the money figures rely on:
        // bob pays 20 and alice receives 20 × 0.95 = 19.
        Files.deleteIfExists(Paths.get("config/SimpleCore.json"));
    }

    @Test
    void ownerSetsUpTheStationAndEveryChangeReachesServerAndClient() throws Exception {
        try (Host host = new Host(line -> { })) {
            String placed = run(host, PLACED);
            assertTrue(placed.contains("[alice] " + SETTINGS), placed);
            // Once alice has closed the station, bob as a non-owner opens it and gets the purchase
            // screen, not the settings.
            assertTrue(run(host, "alice close", "bob use 0 64 0", "bob close").contains("[bob] " + PURCHASE), "bob is not the owner");
            run(host, "alice use 0 64 0");

            // phantom slot: the stack on the cursor sets one, then an empty hand's right click adds one
            assertTrue(run(host, "alice click 29", "alice click 0", "alice click 29", "alice click 0 1", "alice screen")
                .contains("[alice] slot 0: 2xminecraft:stone\n"));
            run(host, "tick 10"); // the size buttons show once the client's copy has the stack
            // size +1 (3), shift +: doubled (6); shift -: halved (3), -1 (2)
            assertTrue(run(host, "alice button 8", "alice keydown LSHIFT", "alice button 8", "alice screen")
                .contains("[alice] slot 0: 6xminecraft:stone\n"));
            assertTrue(run(host, "alice button 9", "alice keyup LSHIFT", "alice button 9", "alice screen")
                .contains("[alice] slot 0: 2xminecraft:stone\n"));

            // price, SELL, disable, render off, then down (which turns it on again)
            run(host, "alice button 160 120", "alice type 10", "alice button 0", "alice button 10", "alice button 7");
            // This is checked on the server before button 3, so the render-off press is shown to
            // have reached it on its own.
            assertTrue(settings(host, null).contains("renderEnabled:0b"), settings(host, null));
            run(host, "alice button 3");
            String server = settings(host, null);
            // The server compound must carry each value under these key names.
            for (String value : new String[]{"price:\"10\"", "tradeType:\"SELL\"", "renderDirection:\"DOWN\"", "renderEnabled:1b", "enabled:0b"}) {
                assertTrue(server.contains(value), server);
            }
            assertEquals(server, settings(host, "alice"), "the description packet brings the client's copy");
            assertEquals(server, settings(host, "bob"));

            // storage and back, the statistics panel (bob's view counted)
            String storage = run(host, "alice button 1", "alice click 132 0 1", "alice screen", "alice button 0");
            // endsWith checks that button 0 on the storage page brings back the settings screen as
            // the last line printed.
            assertTrue(storage.contains("[alice] " + STORAGE) && storage.contains("[alice] slot 0: 64xminecraft:stone\n")
                && storage.endsWith("[alice] " + SETTINGS + "\n"), storage);
            String stats = run(host, "alice button 11", "alice screen");
            assertTrue(stats.contains("[alice] text: §fТранзакций: §e0\n[alice] text: §fВзаимодействий: §e1"), stats);
            run(host, "alice key 1", "alice button 10"); // escape closes the panel only: the button acts again
            // Button 10 had disabled the station above; enabled:1b shows that the press after
            // escape turned it back on.
            assertTrue(settings(host, null).contains("enabled:1b"));

            // a cap at the render direction (down) passes the click on; the station open for alice refuses bob
            run(host, "alice close", "alice give trade_station_cap", "alice place 0 63 0");
            // Using the cap placed below the station, in its render direction down, opens the
            // station's settings for alice.
            assertTrue(run(host, "alice use 0 63 0").contains("[alice] " + SETTINGS));
            // The tick comes before bob's attempt, and he gets the chat refusal and no screen.
            String refused = run(host, "tick", "bob use 0 64 0", "bob screen");
            assertTrue(refused.contains("[bob] chat: Торговой станцией уже пользуется другой игрок.")
                && refused.contains("[bob] screen: none"), refused);
            // alice leaves with the station open: it is free again
            assertTrue(run(host, "logout alice", "bob use 0 64 0").contains("[bob] " + PURCHASE));
        }
    }

    @Test
    void customerBuysAndSellsAndBreakingDropsTheStorage() {
        try (Host host = station()) {
            String opened = run(host, "bob use 0 64 0", "bob button 2", "bob screen");
            // Button 2 takes bob's amount from one lot to two: 8 stone at 20.
            assertTrue(opened.contains("[bob] slot 0: 8xminecraft:stone\n") && opened.contains("[bob] text: 20\n"), opened);
            assertTrue(run(host, "bob button 0").contains("[server] sound: simplecore:purchase_buy at 0 64 0"));
            String paid = run(host, "money bob", "money alice", "bob inv", "alice power 1 64 0", "bob render", "bob close");
            // bob goes from 100 to 80 and alice receives 19 after the tax. The purchase powers 1
            // 64 0 at level 15.
            for (String line : new String[]{"[server] money bob 80.0", "[server] money alice 19.0", "[bob] inventory: 0=8xminecraft:stone ",
                "[server] power at 1 64 0: 15", "[bob] render: §2§0Спасибо за покупку в\n[bob] render: §8§820 монет"}) {
                assertTrue(paid.contains(line), paid);
            }
            // The power is back to 0 after 31 ticks.
            assertTrue(run(host, "tick 31", "alice power 1 64 0").contains("power at 1 64 0: 0"));
            String stats = run(host, "alice use 0 64 0", "alice button 11", "alice screen");
            // One purchase of two lots counts as 2 transactions with a turnover of 19.00. The 1
            // interaction is bob's opening.
            assertTrue(stats.contains("§fОборот в монетах: §e19.00 монет\n[alice] text: §fТранзакций: §e2\n[alice] text: §fВзаимодействий: §e1"), stats);

            // SELL: bob's 8 stone go back as 2 lots, alice pays 20, bob gets 19
            run(host, "money alice 100", "alice key 1", "alice button 0", "alice close", "tick 10", "bob use 0 64 0", "bob button 2");
            assertTrue(run(host, "bob button 0").contains("[server] sound: simplecore:purchase_sell at 0 64 0"));
            String sold = run(host, "money bob", "money alice", "bob inv", "bob close");
            // Selling the 2 lots back: alice pays 20 (100 to 80) and bob gets 19 (80 to 99), which
            // empties his held slot.
            assertTrue(sold.contains("[server] money bob 99.0") && sold.contains("[server] money alice 80.0")
                && sold.contains("[bob] inventory: (held slot 0)"), sold);

            String broken = run(host, "alice break 0 64 0");
            // bob bought 8 stone and sold 8 back, so the storage holds 64 again. The drops are
            // summed across lines because the stone may come out as several stacks.
            int stone = 0;
            Matcher drop = Pattern.compile("drop: (\\d+)xminecraft:stone at 0 64 0").matcher(broken);
            while (drop.find()) stone += Integer.parseInt(drop.group(1));
            assertEquals(64, stone, broken);
            assertTrue(broken.contains("drop: 1xsimplecore:trade_station at 0 64 0"), broken);
        }
    }

    @Test
    void hudAndRendererShowTheStationState() {
        try (Host host = new Host(line -> { })) {
            run(host, PLACED);
            // An unconfigured station renders the not-set-up message over four red lines.
            assertTrue(run(host, "alice close", "tick 10", "alice render").contains("[alice] render: §cТорговая\n[alice] render: §cстанция еще\n"
                + "[alice] render: §cне настроена\n[alice] render: §cее владельцем.\n"));
            run(host, "alice use 0 64 0");
            run(host, CONFIGURED);
            // The unlocalised stone name, which the HUD draws only while the player looks at the
            // station.
            String name = "tile.stone.name";
            String away = run(host, "alice render");
            // Price 10, lot size 4 and stock 16, which is 64 stone divided by 4.
            assertTrue(away.contains("[alice] render: §oПРОДАЕТСЯ ЗА:\n[alice] render: §l10€\n[alice] render: §oКОЛИЧЕСТВО:\n"
                + "[alice] render: §l4\n[alice] render: §oВ НАЛИЧИИ:\n[alice] render: §l16\n"), away);
            assertFalse(away.contains("render: " + name), "the HUD shows the item only while aiming at the station");
            assertTrue(run(host, "alice look 0 64 0", "alice render").contains("[alice] render: " + name + "\n"));
            String owner = run(host, "bob look 0 64 0", "bob keydown LSHIFT", "bob render", "alice keydown LSHIFT", "alice render");
            // Holding shift shows both players the owner line. bob's is followed by the nameplate,
            // while alice gets turnover and deals.
            assertTrue(owner.contains("[bob] render: Владелец: §0alice§r\n[bob] nameplate"), "no statistics for bob: " + owner);
            assertTrue(owner.contains("[alice] render: Владелец: §0alice§r\n[alice] render: Оборот:§r §r§00 эконов§r\n"
                + "[alice] render: Сделок:§r §r§00§r"), owner);

            // Button 10 disables the station, and after the tick the renderer shows the disabled
            // message.
            run(host, "alice use 0 64 0", "alice button 10", "alice close", "tick 10");
            assertTrue(run(host, "alice render").contains("[alice] render: §cВладелец\n[alice] render: §cвременно\n"
                + "[alice] render: §cотключил эту\n[alice] render: §cторговую\n[alice] render: §cстанцию.\n"));
        }
    }

    @Test
    void infoItemShowsTheStationAndOnlyAnAdminTogglesInfinity() {
        try (Host host = station()) {
            // Using the info item prints the station's details in chat and opens no purchase
            // screen.
            String info = run(host, "bob give trade_station_info", "bob use 0 64 0");
            assertFalse(info.contains(PURCHASE), info);
            assertTrue(info.contains("[bob] chat: Торговая станция 0, 64, 0\n[bob] chat: Владелец: alice (")
                && info.contains("[bob] chat: Цена: 10, тип: BUY\n[bob] chat: Включена: да, бесконечная: нет\n[bob] chat: В хранилище: 16\n"), info);

            run(host, "alice give trade_station_infinity");
            // Without group.admin, the infinity item gives alice only a chat line and no settings
            // screen.
            String refused = run(host, "alice use 0 64 0");
            assertTrue(refused.contains("[alice] chat:") && !refused.contains("alice] " + SETTINGS), refused);
            // With the permission, alice's use switches infinity on, and bob's info use then
            // reports it.
            assertTrue(run(host, "perm alice group.admin", "alice use 0 64 0", "bob use 0 64 0").contains("бесконечная: да"));

            // infinity: the owner is not paid and the storage is not touched, nor by a buyer with no room
            String bought = run(host, "bob hold 1", "bob use 0 64 0", "bob button 0", "bob close", "money alice", "money bob",
                "login carol", "money carol 100", "carol give trade_station_cap 2304", "carol use 0 64 0 2", "carol button 0", "carol close",
                "alice hold 1", "alice use 0 64 0", "alice button 1", "alice screen", "alice close");
            // Under infinity bob pays 10 for one lot and alice gets nothing. The storage still
            // holds its 64 stone with nothing in slot 1, even after carol's purchase with an
            // inventory full of caps.
            assertTrue(bought.contains("[server] money alice 0.0") && bought.contains("[server] money bob 90.0")
                && bought.contains("[alice] slot 0: 64xminecraft:stone\n") && !bought.contains("[alice] slot 1: "), bought);
            // Switching back to hotbar 0 gives alice the infinity item to turn it off again, and
            // gives bob the info item to read the result.
            assertTrue(run(host, "alice hold 0", "alice use 0 64 0", "bob hold 0", "bob use 0 64 0").contains("бесконечная: нет"));
        }
    }

    @Test
    void toastsShowInTheHudUntilTheyTimeOut() throws Exception {
        try (Host host = station()) {
            // bob has only 5, less than the price of 10, so the purchase fails and shows a toast.
            String toast = run(host, "money bob 5", "bob use 0 64 0", "bob button 0", "bob render", "bob close", "bob render");
            assertTrue(toast.contains("[bob] render: §2§0У тебя недостаточно\n[bob] render: §8§0монет для покупки.\n"), toast);
            // split with limit -1 counts the occurrences: two means the toast was drawn once with
            // the screen open and once after it closed.
            assertEquals(2, toast.split("У тебя недостаточно", -1).length - 1, "drawn over the screen and without it: " + toast);
            // The toast expires by wall-clock time, not ticks, so the test sleeps just past two
            // seconds.
            Thread.sleep(2100);
            assertFalse(run(host, "bob render").contains("недостаточно"));
        }
    }
}
