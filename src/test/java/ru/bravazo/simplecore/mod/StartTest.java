/*
 * Checks that the server, and each client as its player logs in, print the same summary of loaded
 * content, and that the config file is written with its default and read back after an edit. The
 * file is deleted first so the first Host writes the default value. The second Host starts after
 * the edit, so the two try blocks must run in this order.
 */
package ru.bravazo.simplecore.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import host.Host;

import org.junit.jupiter.api.Test;

/**
 * The server and each player's client load SimpleCore with its content, and the config is written, then read.
 */
class StartTest {

    /**
     * The lines must match exactly, so adding content, renaming it, reordering it or changing the
     * message count of 17 means updating this string.
     */
    private static final String LOADED = "loaded simplecore: blocks [trade_station, trade_station_cap]; "
        + "items [trade_station, trade_station_cap, backpack, exchange_storage, trade_station_info, trade_station_infinity]; "
        + "tile entities [tile_entity_trade_station]; messages 17; gui handler true";

    @Test
    void startsServerAndClientsAndReadsTheConfig() throws Exception {
        Path config = Paths.get("config/SimpleCore.json");
        Files.deleteIfExists(config);
        try (Host host = new Host(line -> { })) {
            // The startup summary is read from printed(), since no command has run yet.
            assertTrue(host.printed().contains("[server] " + LOADED), host.printed().toString());
            assertTrue(host.printed().contains("[server] commands [trade, exchange]"), host.printed().toString());
            // Each client prints the same summary when its player logs in.
            List<String> alice = host.run("login alice");
            assertTrue(alice.contains("[alice] " + LOADED), alice.toString());
            assertTrue(host.run("login bob").contains("[bob] " + LOADED));
        }
        // The file is read after the first Host has closed; taxMultiplier is stored as the string
        // 0.95.
        JsonObject written = JsonParser.parseString(new String(Files.readAllBytes(config), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("0.95", written.get("taxMultiplier").getAsString());

        // The value is written back as the string 0.9 and read by the server-side mod. It is
        // compared through toString, so the returned type does not need to be a String.
        written.addProperty("taxMultiplier", "0.9");
        Files.write(config, written.toString().getBytes(StandardCharsets.UTF_8));
        try (Host host = new Host(line -> { })) {
            Object mod = host.serverLoader().loadClass(SimpleCore.class.getName()).getMethod("getInstance").invoke(null);
            Object read = mod.getClass().getMethod("getConfig").invoke(mod);
            assertEquals("0.9", read.getClass().getMethod("getTaxMultiplier").invoke(read).toString());
        }
    }
}
