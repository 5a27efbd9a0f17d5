/*
 * Keeps an in-memory set of PlayerData entries that callers query by predicate, UUID, name or
 * player, each query under one ReentrantLock. On the server side a named background thread
 * rebuilds the whole set from the online players once a minute and broadcasts it as a
 * MessageDataSet. On the client side no thread is started, and the set changes only through
 * setDataSet and touchData. At login the joining player is added and sent the full set, and every
 * other online player is sent just that player's entry.
 */
package ru.bravazo.simplecore.mod.manager;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import ru.bravazo.simplecore.api.ModComponent;
import ru.bravazo.simplecore.api.util.server.ServerHelper;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.data.PlayerData;
import ru.bravazo.simplecore.mod.manager.network.MessageDataSet;
import ru.bravazo.simplecore.mod.manager.network.MessageDataTouch;

public class DataManager extends ModComponent<SimpleCore> {

    private final Thread thread;
    private final ReentrantLock lock = new ReentrantLock();
    /**
     * Volatile so that a set swapped in by the background thread is visible to threads that read
     * the field afterwards.
     */
    private volatile Set<PlayerData> dataSet;


    public DataManager(SimpleCore modInstance, boolean clientSide) {
        super(modInstance);

        this.dataSet = new HashSet<>();
        // Only the server side polls players, so a client instance leaves thread null and never
        // starts one.
        this.thread = clientSide ? null : createThread();
    }


    /**
     * Collects into a new list while the lock is held, so the result is a snapshot that later
     * additions to the set do not change; an empty set gives an empty list.
     */
    public List<PlayerData> findAllBy(Predicate<PlayerData> predicate) {
        lock.lock();
        try {
            return dataSet.stream()
                    .filter(predicate)
                    .collect(Collectors.toList());
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns the first entry whose UUID equals the argument, or empty when none match; set
     * iteration order is unspecified, so with duplicate UUIDs which entry comes back is not fixed.
     */
    public Optional<PlayerData> findByUuid(UUID uuid) {
        lock.lock();
        try {
            return dataSet.stream()
                    .filter(data -> data.getUuid()
                            .equals(uuid)
                    ).findFirst();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Same lookup as findByUuid but matching on getName with equals, first match only.
     */
    public Optional<PlayerData> findByName(String name) {
        lock.lock();
        try {
            return dataSet.stream()
                    .filter(data -> data.getName()
                            .equals(name)
                    ).findFirst();
        } finally {
            lock.unlock();
        }
    }

    public Optional<PlayerData> findByPlayer(EntityPlayer player) {
        // func_110124_au supplies the player's UUID, which findByUuid needs.
        return findByUuid(player.func_110124_au());
    }

    public void setDataSet(Set<PlayerData> dataSet) {
        lock.lock();
        try {
            // Keeps the caller's set itself rather than a copy, so later touchData calls add to
            // that same set and need it to accept additions.
            this.dataSet = dataSet;
        } finally {
            lock.unlock();
        }
    }

    public void touchData(PlayerData data) {
        lock.lock();
        try {
            // For a HashSet, add leaves an existing equal element in place, so whether a newer
            // PlayerData replaces an older one for the same player depends on PlayerData's equals.
            dataSet.add(data);
        } finally {
            lock.unlock();
        }
    }


    /**
     * Создание и запуск нового потока
     */
    private Thread createThread() {
        Thread thread = new Thread(() -> {
            // Sleeps before each rebuild, so the first rebuild comes a minute after construction;
            // the loop ends once a sleep is interrupted.
            while (waitNextTick()) {
                asyncTick();
            }
        });
        thread.setName("DataManager Thread");
        thread.start();

        return thread;
    }


    private boolean waitNextTick() {
        try {
            Thread.sleep(TimeUnit.MINUTES.toMillis(1));
            return true;
        } catch (InterruptedException e) {
            thread.interrupt();
        }
        return false;
    }


    private void asyncTick() {
        // Builds a fresh PlayerData for each online player, so entries for players who have logged
        // out disappear at the next rebuild.
        Set<PlayerData> dataSet = ServerHelper.playersStream().map(PlayerData::new)
                .collect(Collectors.toSet());

        // Broadcast before the field is swapped, so clients receive the same set that becomes the
        // server's copy.
        modInstance.getNetworkManager().sendToAll(new MessageDataSet(dataSet));
        this.dataSet = dataSet;
    }


    /**
     * HIGHEST priority runs this before lower-priority handlers of the login event, so those
     * handlers can already find the joining player's data.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onPlayerLoggedInEvent(PlayerEvent.PlayerLoggedInEvent event) {
        EntityPlayerMP playerLogged = (EntityPlayerMP) event.player;

        PlayerData playerData = new PlayerData(playerLogged);
        // Added before sending, so the full set sent to the newcomer contains their own entry.
        touchData(playerData);

        modInstance.getNetworkManager().sendTo(new MessageDataSet(dataSet), playerLogged);

        MessageDataTouch messageDataTouch = new MessageDataTouch(playerData);
        // Compares by UUID to skip the joining player, who has just received the full set.
        ServerHelper.playersStream()
                .filter(otherPlayer -> !otherPlayer.func_110124_au()
                        .equals(playerLogged.func_110124_au()))
                .forEach(otherPlayer -> modInstance.getNetworkManager().sendTo(messageDataTouch, otherPlayer));
    }
}
