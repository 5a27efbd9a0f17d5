package ru.bravazo.simplecore.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.bravazo.simplecore.mod.TradeStationTest.PLACED;
import static ru.bravazo.simplecore.mod.TradeStationTest.run;
import static ru.bravazo.simplecore.mod.TradeStationTest.station;

import java.nio.file.Files;
import java.nio.file.Paths;

import host.Host;

import net.minecraft.nbt.NBTTagCompound;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.bravazo.simplecore.mod.common.tileentity.trade.StationSettings;
import ru.bravazo.simplecore.mod.util.direction.ItemRenderDirection;

/**
 * The rules the station rests on: every failed transaction sends its toast and leaves money and goods as they were,
 * completed ones are kept; stock counts whole lots; the phantom trade slot; settings saved under the old flat keys.
 */
class TradeStationRulesTest {

    @BeforeEach
    void defaultTax() throws Exception {
        Files.deleteIfExists(Paths.get("config/SimpleCore.json"));
    }

    private static void toast(String printed, String message) {
        assertTrue(printed.contains("render: §8§0" + message + "\n"), printed);
    }

    @Test
    void failedPurchasesAreUndoneAndCompletedOnesKept() {
        try (Host host = station()) {
            String own = run(host, "alice sneak on", "alice use 0 64 0", "alice button 0", "alice render", "alice close", "alice sneak off");
            toast(own, "с самим собой.");

            String full = run(host, "login carol", "money carol 100", "carol give trade_station_cap 2304", "carol use 0 64 0 2",
                "carol button 0", "carol render", "carol close", "money carol", "money alice");
            toast(full, "места в инвентаре.");
            assertTrue(full.contains("money carol 100.0") && full.contains("money alice 0.0"), full);

            // two lots asked, money for one: the first is kept, the second refused and refunded
            String poor = run(host, "money bob 15", "bob use 0 64 0", "bob button 2", "bob button 0", "bob render", "money bob",
                "money alice", "bob inv");
            toast(poor, "монет для покупки.");
            assertTrue(poor.contains("render: §8§810 монет") && poor.contains("money bob 5.0") && poor.contains("money alice 9.5")
                && poor.contains("[bob] inventory: 0=4xminecraft:stone "), poor);

            // the rest of the stock (15 lots), then once more before the client hears the stock is gone
            String bought = run(host, "money bob 1000", "tick 10", "bob keydown LSHIFT", "bob button 2", "bob button 2", "bob button 2",
                "bob button 2", "bob keyup LSHIFT", "bob button 0", "bob button 0", "bob render", "money bob");
            toast(bought, "ресурсы для продажи.");
            assertTrue(bought.contains("money bob 850.0"), bought);
        }
    }

    @Test
    void failedSalesAndUnsetStationsAreRefused() {
        try (Host host = station()) {
            String free = run(host, "alice use 0 64 0", "alice button 160 120", "alice key 14", "alice key 14", "alice close",
                "bob use 0 64 0", "bob button 0", "bob render", "bob close", "money bob");
            toast(free, "цена меньше 1 монеты");
            assertTrue(free.contains("money bob 100.0"), free);

            // SELL at 10 while alice has nothing: bob keeps his stone
            String unpaid = run(host, "alice use 0 64 0", "alice button 160 120", "alice type 10", "alice button 0", "alice close",
                "bob give stone 8", "tick 10", "bob use 0 64 0", "bob button 0", "bob render", "bob close", "money bob", "bob inv");
            toast(unpaid, "монеты для скупки.");
            assertTrue(unpaid.contains("money bob 100.0") && unpaid.contains("[bob] inventory: 0=8xminecraft:stone "), unpaid);

            // storage: 104 stacks of stone (the player's slots are 104 to 139 of the storage screen)
            run(host, "money alice 100", "alice use 0 64 0", "alice button 1");
            for (int round = 0; round < 3; round++) {
                host.run("alice give stone 2304");
                for (int slot = 104; slot < 140; slot++) host.run("alice click " + slot + " 0 1");
            }
            String full = run(host, "alice close", "bob use 0 64 0", "bob button 0", "bob render", "bob close", "money bob", "money alice");
            toast(full, "место для хранения.");
            assertTrue(full.contains("money bob 100.0") && full.contains("money alice 100.0"), full);

            // the trade stack taken away (middle click): bob's screen still has the old stack
            String unset = run(host, "alice use 0 64 0", "alice click 0 2 3", "alice close", "bob use 0 64 0", "bob button 0", "bob render");
            toast(unset, "настроена владельцем");
        }
    }

    @Test
    void phantomSlotAndStockInWholeLots() {
        try (Host host = new Host(line -> { })) {
            run(host, PLACED);
            run(host, "alice give trade_station_cap");
            // hotbar 0 (slot 28) holds the cap, hotbar 1 (slot 29) the stone
            String[][] clicks = {
                {"alice click 29", "alice click 0", "1xminecraft:stone"},        // the cursor's item, one of it
                {"alice click 0", null},                                         // same item, left: one less, none left
                {"alice click 0 1", "alice click 0 1", "2xminecraft:stone"},     // right: one, then one more
                {"alice click 29", "alice click 28", "alice click 0", "1xsimplecore:trade_station_cap"}, // another item
                {"alice click 28", "alice click 0 1", "2xsimplecore:trade_station_cap"},                // empty hand, right: +1
                {"alice click 0", "1xsimplecore:trade_station_cap"},            // empty hand, left: -1
                {"alice click 0 2 3", null}                                      // middle click clears
            };
            for (String[] step : clicks) {
                String[] lines = java.util.Arrays.copyOf(step, step.length - 1);
                String screen = run(host, lines) + run(host, "alice screen");
                String expected = step[step.length - 1];
                if (expected == null) assertFalse(screen.contains("[alice] slot 0: "), screen);
                else assertTrue(screen.contains("[alice] slot 0: " + expected + "\n"), screen);
            }

            // storage: 2 stone in slot 0, 3 in slot 1 (right clicks); a trade stack of 4 gives one lot
            run(host, "alice click 29", "alice click 0", "alice click 29", "tick 10", "alice button 8", "alice keydown LSHIFT",
                "alice button 8", "alice keyup LSHIFT", "alice button 160 120", "alice type 10", "alice button 1",
                "alice click 132", "alice click 0 1", "alice click 0 1", "alice click 1 1", "alice click 1 1", "alice click 1 1",
                "alice click 132", "alice close", "tick 10");
            assertTrue(run(host, "alice render").contains("[alice] render: §oВ НАЛИЧИИ:\n[alice] render: §l1\n"));
            assertTrue(run(host, "bob use 0 64 0", "bob button 0", "bob close", "bob inv").contains("[bob] inventory: 0=4xminecraft:stone "));
            String left = run(host, "alice use 0 64 0 2", "alice button 1", "alice screen");
            assertTrue(left.contains("[alice] slot 1: 1xminecraft:stone\n") && !left.contains("[alice] slot 0: "), left);

            // 60 stone with a trade stack of 16: 3 whole lots (size 4 doubled twice)
            run(host, "alice click 132 0 1", "alice button 0", "alice keydown LSHIFT", "alice button 8", "alice button 8",
                "alice keyup LSHIFT", "alice close", "tick 10");
            assertTrue(run(host, "alice render").contains("[alice] render: §oКОЛИЧЕСТВО:\n[alice] render: §l16\n"
                + "[alice] render: §oВ НАЛИЧИИ:\n[alice] render: §l3\n"));
        }
    }

    @Test
    void settingsReadTheOldFlatKeys() {
        NBTTagCompound old = new NBTTagCompound();
        old.func_74778_a("Price", "12.5");
        old.func_74778_a("Type", "SELL");
        old.func_74757_a("Infinity", true);
        old.func_74757_a("itemRenderEnabled", false);
        old.func_74778_a("itemRenderDirection", "LEFT");
        StationSettings settings = new StationSettings();
        settings.readFromNBT(old);
        assertEquals("12.5", settings.getPrice().toPlainString());
        assertEquals(StationSettings.TradeType.SELL, settings.getTradeType());
        assertTrue(settings.isInfinity());
        assertFalse(settings.isRenderEnabled());
        assertEquals(ItemRenderDirection.LEFT, settings.getRenderDirection());

        StationSettings reread = new StationSettings();
        reread.readFromNBT(settings.toNBT());
        assertEquals(settings.toNBT().toString(), reread.toNBT().toString(), "the new compound reads back the same");
    }
}
