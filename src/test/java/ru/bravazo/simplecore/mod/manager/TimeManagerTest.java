/*
 * Tests of the server's play-time counting. The test finds alice's time record through the server
 * manager by reflection and moves its date key back one month. It then waits for the per-second
 * count to reset today's time and polls time-database.json until both players appear. After a
 * tick, it checks that each client's own time manager holds a synced total.
 */
package ru.bravazo.simplecore.mod.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Optional;
import java.util.UUID;

import host.Host;

import org.junit.jupiter.api.Test;

import ru.bravazo.simplecore.mod.SimpleCore;

/**
 * The server counts each online player's time every second, writes time-database.json, records the join time
 * and sends each client its own time; a new day (also the same day of the month a month later) starts today's time over.
 */
class TimeManagerTest {

    @Test
    void countsWritesAndSyncsPlayTime() throws Exception {
        // The file sits in the working directory. Deleting it first makes sure the poll reads this
        // run's write.
        Path file = Paths.get("time-database.json");
        Files.deleteIfExists(file);
        try (Host host = new Host(line -> { })) {
            host.run("login alice");
            host.run("login bob");
            // The parameter type of findByPlayer has to be the server loader's EntityPlayer. get()
            // fails if alice has no record.
            Object time = ((Optional<?>) server(host).getClass().getMethod("findByPlayer", host.serverLoader()
                .loadClass("net.minecraft.entity.player.EntityPlayer")).invoke(server(host), player(host, "alice"))).get();
            // The last play was on the same day of the month, a month ago.
            int today = (int) LocalDate.now().toEpochDay();
            // A month back lands on the same day of the month. The reset must still happen, so a
            // key that compared only the day of the month would not pass.
            time.getClass().getMethod("setDateKey", int.class).invoke(time, (int) LocalDate.now().minusMonths(1).toEpochDay());
            time.getClass().getMethod("setTodayTime", long.class).invoke(time, 50_000L);
            // The test polls for up to 3 s in 100 ms steps, since the count runs once a second.
            for (long end = System.currentTimeMillis() + 3_000; System.currentTimeMillis() < end; Thread.sleep(100)) {
                if ((int) time.getClass().getMethod("getDateKey").invoke(time) == today) break;
            }
            assertEquals(today, time.getClass().getMethod("getDateKey").invoke(time));
            // Today's time restarts from zero, so it has to fall below the 50 000 that was set.
            assertTrue((long) time.getClass().getMethod("getTodayTime").invoke(time) < 50_000L, "a new day starts today's time over");

            JsonObject times = null;
            // The test polls for up to 14 s in 250 ms steps until both players' UUIDs are keys of
            // timeSet.
            for (long end = System.currentTimeMillis() + 14_000; System.currentTimeMillis() < end; Thread.sleep(250)) {
                // The file may be read while it is being written.
                JsonElement read;
                try {
                    read = Files.exists(file) ? JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)) : null;
                } catch (JsonParseException e) {
                    // The update clause still sleeps before the next read.
                    continue;
                }
                times = read != null && read.isJsonObject() ? read.getAsJsonObject().getAsJsonObject("timeSet") : null;
                if (times != null && times.has(uuid("alice").toString()) && times.has(uuid("bob").toString())) break;
            }
            assertTrue(times.has(uuid("alice").toString()) && times.has(uuid("bob").toString()), String.valueOf(times));
            JsonObject bob = times.getAsJsonObject(uuid("bob").toString());
            // A totalTime of 1000 or more means at least one second was counted, in milliseconds.
            // A positive joinTime means the join was recorded.
            assertTrue(bob.get("totalTime").getAsLong() >= 1000 && bob.get("joinTime").getAsLong() > 0, bob.toString());

            // The tick delivers the synced time to the clients.
            host.run("tick");
            for (String name : new String[]{"alice", "bob"}) {
                Object mod = host.clientLoader(name).loadClass(SimpleCore.class.getName()).getMethod("getInstance").invoke(null);
                Object manager = mod.getClass().getMethod("getTimeManager").invoke(mod);
                Object own = ((Optional<?>) manager.getClass().getMethod("getPlayerTime").invoke(manager)).get();
                assertTrue((long) own.getClass().getMethod("getTotalTime").invoke(own) >= 1000, name);
            }
        }
    }

    private static Object server(Host host) throws Exception {
        Object mod = host.serverLoader().loadClass(SimpleCore.class.getName()).getMethod("getInstance").invoke(null);
        return mod.getClass().getMethod("getTimeManager").invoke(mod);
    }

    private static Object player(Host host, String name) throws Exception {
        // host.Server.player is called statically in the server loader to find the online player
        // by name.
        return host.serverLoader().loadClass("host.Server").getMethod("player", String.class).invoke(null, name);
    }

    private static UUID uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }
}
