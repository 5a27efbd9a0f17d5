/*
 * Keeps per-player Time records keyed by UUID in a JSON config file in the working directory,
 * through SimpleGsonConfig. A ReentrantLock guards every map access, so lookups and inserts from
 * different threads do not interleave.
 */
package ru.bravazo.simplecore.mod.manager.time;

import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import net.minecraft.entity.player.EntityPlayer;

import ru.bravazo.simplecore.api.config.SimpleGsonConfig;

public class TimeDatabase extends SimpleGsonConfig {
    /**
     * Marked transient so Gson does not serialize the lock into the file.
     */
    private transient final ReentrantLock lock;
    private Map<UUID, Time> timeSet;

    public TimeDatabase() {
        super(Paths.get(System.getProperty("user.dir") + "/time-database.json"));
        this.lock = new ReentrantLock();
        this.timeSet = new HashMap<>();
    }

    public Time get(EntityPlayer player) {
        lock.lock();
        try {
            // Returns null when the player has no record yet.
            return timeSet.get(player.func_110124_au());
        } finally {
            lock.unlock();
        }
    }

    public Time getOrCreate(EntityPlayer player) {
        lock.lock();
        try {
            Time time;
            if (timeSet.containsKey(player.func_110124_au())) {
                time = timeSet.get(player.func_110124_au());
            } else {
                // A new record starts with zero times and dateKey set to today's day count since
                // the epoch. todayTime is not set and defaults to 0.
                time = Time.builder()
                        .joinTime(0)
                        .dateKey((int) LocalDate.now().toEpochDay())
                        .leftTime(0)
                        .totalTime(0)
                        .build();
                timeSet.put(player.func_110124_au(), time);
            }
            // The stored instance itself is returned, so changes made through its setters land in
            // the map.
            return time;
        } finally {
            lock.unlock();
        }
    }
}
