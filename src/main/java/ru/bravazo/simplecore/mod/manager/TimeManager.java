package ru.bravazo.simplecore.mod.manager;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.Setter;
import lombok.val;

import net.minecraft.entity.player.EntityPlayer;

import ru.bravazo.simplecore.api.ModComponent;
import ru.bravazo.simplecore.api.util.async.TickableThread;
import ru.bravazo.simplecore.api.util.server.ServerHelper;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.network.MessageTimeSync;
import ru.bravazo.simplecore.mod.manager.time.Time;
import ru.bravazo.simplecore.mod.manager.time.TimeDatabase;

/**
 * On the server, counts each online player's total and daily play time and sends it to that
 * player. On the client, it only holds the last synced value.
 */
public class TimeManager extends ModComponent<SimpleCore> {

	private final boolean clientSide;

	private TimeDatabase database;
	private TickableThread thread;

	// This object is available only on client side. On server side is should be always null.
	@Setter
	private volatile Time playerTime;

	public TimeManager(SimpleCore modInstance, boolean clientSide) {
		super(modInstance);
		this.clientSide = clientSide;
	}

	public void start() {
		if (clientSide) {
			SimpleCore.getInstance().getLogger().info("Skip TimeManager thread start on client side");
			return;
		}

		// The database is read from disk only on the first start; later restarts reuse it. A read
		// failure aborts the start.
		if (database == null) {
			database = new TimeDatabase();
			try {
				database.readFromDisk();
			} catch (IOException e) {
				throw new RuntimeException("Failed to initialize " + database.getClass().getSimpleName(), e);
			}
		}

		// Interrupts any previous thread first, so a second start does not leave two updaters
		// running.
		stop();
		// Ticks once per second, and each tick adds 1000 ms to every online player.
		thread = new TickableThread("TimeManager", TimeUnit.SECONDS, 1L, this::onUpdate);
		thread.start();
	}

	public void stop() {
		if (thread != null) thread.interrupt();
	}

	private void onUpdate() {
		val changed = new AtomicBoolean(false);
		// The date (as days since 1970) serves as the day key, and a change in it rolls todayTime
		// over. Example: the last tick ran on the 14th and this one runs on the 15th, so todayTime
		// becomes 1000.
		int dateKey = (int) LocalDate.now().toEpochDay();

		ServerHelper.playersStream().forEach(player -> {
			val time = database.getOrCreate(player);
			time.setTotalTime(time.getTotalTime() + 1000L);

			// Night is gone...
			if (time.getDateKey() != dateKey) {
				time.setDateKey(dateKey);
				time.setTodayTime(1000L);
			}

			// Okay, it's today!
			else time.setTodayTime(time.getTodayTime() + 1000L);

			SimpleCore.getInstance().getNetworkManager().sendTo(new MessageTimeSync(time), player);
			changed.set(true);
		});

		// Writes at most every 10 ticks (about 10 seconds), and only if at least one player was
		// online during this tick.
		if (thread.isTickMultiple(10) && changed.get()) {
			database.writeToDiskSafe();
		}
	}

	@SubscribeEvent
	public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
		database.getOrCreate(event.player).setJoinTimeCurrent();
	}

	@SubscribeEvent
	public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		database.getOrCreate(event.player).setLeftTimeCurrent();
	}

	/**
	 * Works only on client side.
	 */
	public Optional<Time> getPlayerTime() {
		return Optional.ofNullable(playerTime);
	}

	/**
	 * Works only on server side.
	 */
	public Optional<Time> findByPlayer(EntityPlayer player) {
		// Throws when the player has no world or is in a client world.
		if (player.field_70170_p == null || player.field_70170_p.field_72995_K) {
			throw new IllegalStateException("This method is not available in client");
		}
		return Optional.ofNullable(database.get(player));
	}

}
