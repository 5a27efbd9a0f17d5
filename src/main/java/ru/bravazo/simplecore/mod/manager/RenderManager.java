/*
 * Client-side rendering hub. It owns an overlay controller, registers the trade-station and toast
 * overlays when constructed, and forwards GUI-open, client-tick and pre-overlay-render events to
 * that controller. It also swaps the vanilla pause menu for the mod's own menu, and it rewrites
 * player nameplates from stored group prefixes.
 */
package ru.bravazo.simplecore.mod.manager;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import lombok.Getter;
import lombok.val;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import ru.bravazo.simplecore.api.ModComponent;
import ru.bravazo.simplecore.api.gui.overlay.GuiOverlay;
import ru.bravazo.simplecore.api.util.EntityUtils;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.client.gui.overlay.GuiOverlayTradeStation;
import ru.bravazo.simplecore.mod.client.gui.screen.GuiInGameMenu;
import ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast;
import ru.bravazo.simplecore.mod.manager.render.OverlayController;

public class RenderManager extends ModComponent<SimpleCore> {

	@Getter
	private final Minecraft minecraft = Minecraft.func_71410_x();

	@Getter
	private final OverlayController overlayController = new OverlayController(this);

	public RenderManager(SimpleCore modInstance) {
		super(modInstance);
		registerOverlay(new GuiOverlayTradeStation());
		registerOverlay(new SimpleToast.Overlay());
	}

	public void registerOverlay(GuiOverlay overlay) {
		overlayController.register(overlay);
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onGuiOpen(GuiOpenEvent event) {
		// The controller is initialized on every GUI open event, before the pause-menu check, so
		// it runs even when no screen is replaced.
		overlayController.initialize();
		// Because this handler has HIGHEST priority, later handlers already see the replacement
		// menu.
		if (event.gui instanceof GuiIngameMenu)
			event.gui = new GuiInGameMenu();
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onClientTick(TickEvent.ClientTickEvent event) {
		overlayController.tick(event);
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onRenderGameOverlay(RenderGameOverlayEvent.Pre event) {
		// A cancelled event draws no overlays.
		if (!event.isCanceled() && minecraft != null) {
			overlayController.render(event);
		}
	}

	@SubscribeEvent
	public void onRenderNameplate(PlayerEvent.NameFormat event) {
		val player = EntityUtils.castOrNull(EntityPlayer.class, event.entity);
		if (player == null) return;

		val data = SimpleCore.getInstance().getPlayerDataManager().findByName(event.username);

		// A player with a group prefix gets it prepended with a space, so prefix "[VIP]" and name
		// "Bob" give "[VIP] Bob". A player with no data or no prefix gets the plain username,
		// which discards any earlier change to displayname.
		if (data != null && data.getGroup().hasPrefix()) {
			event.displayname = data.getGroup().getPrefix() + " " + event.displayname;
		} else {
			event.displayname = event.username;
		}
	}

}
