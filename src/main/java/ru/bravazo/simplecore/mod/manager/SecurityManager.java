/*
 * Runs a transparency checker at the end of each client player tick and on each draw of the
 * resource-pack screen, in both cases only when the checker's canCheckNow allows it. stopMinecraft
 * ends the game by throwing a crash report that wraps a SecurityException carrying the given
 * message.
 */
package ru.bravazo.simplecore.mod.manager;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.gui.GuiScreenResourcePacks;
import net.minecraft.crash.CrashReport;
import net.minecraft.util.ReportedException;
import net.minecraftforge.client.event.GuiScreenEvent;

import ru.bravazo.simplecore.api.ModComponent;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.security.TransparencyChecker;

public class SecurityManager extends ModComponent<SimpleCore> {

	private final TransparencyChecker transparencyChecker = new TransparencyChecker(this);

	public SecurityManager(SimpleCore modInstance) {
		super(modInstance);
	}

	public void stopMinecraft(String message) {
		// Throwing ReportedException hands the report to the game's crash handling under the
		// "Security Manager" heading, so this method never returns normally.
		CrashReport crashreport = CrashReport.func_85055_a(new SecurityException(message), "Security Manager");
		throw new ReportedException(crashreport);
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onPlayerTickEvent(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END && event.side.isClient() && transparencyChecker.canCheckNow()) {
			transparencyChecker.check();
		}
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onGuiScreenDraw(GuiScreenEvent.DrawScreenEvent event) {
		if (event.gui instanceof GuiScreenResourcePacks && transparencyChecker.canCheckNow()) {
			transparencyChecker.check();
		}
	}

}
