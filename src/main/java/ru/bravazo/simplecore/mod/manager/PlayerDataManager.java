/*
 * Keeps a set of PlayerData entries and shares it with clients. On the server, start runs a
 * TickableThread that once a minute rebuilds the set from the online players and broadcasts it,
 * and each login sends the current set to the joining player, broadcasts that player's entry and
 * then adds it. On the client side start does nothing, so the set changes only through addData and
 * setDataSet.
 */
package ru.bravazo.simplecore.mod.manager;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.bravazo.simplecore.api.ModComponent;
import ru.bravazo.simplecore.api.util.async.TickableThread;
import ru.bravazo.simplecore.api.util.server.ServerHelper;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.network.MessagePlayerData;
import ru.bravazo.simplecore.mod.manager.network.MessagePlayerDataSet;
import ru.bravazo.simplecore.mod.manager.player.PlayerData;

public class PlayerDataManager extends ModComponent<SimpleCore> {

    private final boolean                clientSide;
    /**
     * Volatile so a set swapped by setDataSet on the updater thread is seen by other threads; the
     * find methods iterate it without taking the lock.
     */
    private volatile Set<PlayerData> dataSet = new HashSet<>();
    private TickableThread thread;

    public PlayerDataManager(SimpleCore modInstance, boolean clientSide) {
        super(modInstance);
        this.clientSide = clientSide;
    }

    public void start() {
        if (clientSide) {
            SimpleCore.getInstance().getLogger().info("Skip PlayerDataManager thread start on client side");
            return;
        }

        // Stopping first means a repeated start replaces the running thread instead of adding a
        // second one.
        stop();

        thread = new TickableThread("PlayerDataManager", TimeUnit.MINUTES, 1L, this::onUpdate);
        thread.start();
    }

    public void stop() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    private void onUpdate() {
        // The whole set is replaced, so players who left drop out and entries added by addData
        // since the last run are rebuilt from the online players.
        this.setDataSet(ServerHelper.playersStream().map(PlayerData::new).collect(Collectors.toSet()));
        sendPlayersData();
    }

    public void sendPlayersData() {
        SimpleCore.getInstance().getNetworkManager().sendToAll(new MessagePlayerDataSet(dataSet));
    }

    public synchronized void addData(@Nonnull PlayerData data) {
        // Removing first replaces an entry equal under PlayerData.equals, since HashSet.add keeps
        // the existing element when an equal one is present.
        this.dataSet.remove(data);
        this.dataSet.add(data);
    }

    public synchronized void setDataSet(@Nonnull Set<PlayerData> dataSet) {
        this.dataSet = dataSet;
    }

    @Nullable
    public PlayerData findByName(String name) {
        for (PlayerData playerData: dataSet) {
            // Case-insensitive linear scan; returns the first match, or null for an unknown name.
            if (playerData.getName().equalsIgnoreCase(name)) return playerData;
        }
        return null;
    }

    @Nullable
    public PlayerData findByUUID(UUID uuid) {
        for (PlayerData playerData: dataSet) {
            if (playerData.getProfile().getId().equals(uuid)) return playerData;
        }
        return null;
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!event.player.field_70170_p.field_72995_K) {
            PlayerData playerData = new PlayerData(event.player);
            MessagePlayerData messagePlayerData = new MessagePlayerData(playerData);
            // This snapshot is taken before addData, so the joining player receives the set
            // without their own entry. Their own data goes out in the broadcast, sent after the
            // set so that the set does not replace it on the joining client.
            MessagePlayerDataSet messagePlayerDataSet = new MessagePlayerDataSet(dataSet);
            SimpleCore.getInstance().getNetworkManager().sendTo(messagePlayerDataSet, (EntityPlayerMP) event.player);
            SimpleCore.getInstance().getNetworkManager().sendToAll(messagePlayerData);
            addData(playerData);
        }
    }
}
