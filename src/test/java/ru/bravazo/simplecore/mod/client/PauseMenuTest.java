/*
 * Opens the pause menu with key 1 and checks that it is the mod's menu, with these button ids and
 * labels, before pressing each button. After a button opens a screen, the test closes it and
 * presses key 1 again, so every press starts from the menu. Home and spawn close the menu and
 * bring an unknown-command line. Disconnect ends the session, and alice then logs in again.
 */
package ru.bravazo.simplecore.mod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import host.Host;

import org.junit.jupiter.api.Test;

/**
 * Escape with no screen open shows the mod's pause menu instead of the vanilla one, and each button acts.
 */
class PauseMenuTest {

    private static final String MENU = "[alice] screen: ru.bravazo.simplecore.mod.client.gui.screen.GuiInGameMenu";
    private static final String UNKNOWN = "[alice] chat: Unknown command. Try /help for a list of commands";

    @Test
    void theModsMenuReplacesThePauseMenuAndEachButtonActs() {
        try (Host host = new Host(line -> { })) {
            host.run("login alice");
            // The whole list is compared, so key 1 must print the menu screen and nothing else.
            assertEquals(Arrays.asList(MENU), host.run("alice key 1"));
            List<String> screen = host.run("alice screen");
            // Each id is checked together with its label, so moving a label to another id fails.
            for (String button : new String[]{"1: Disconnect", "4: Back to Game", "5: Achievements", "6: Statistics",
                    "10: Личный кабинет", "0: Options...", "11: Домой", "12: На спавн"}) {
                assertTrue(screen.contains("[alice] button " + button), screen.toString());
            }

            String[][] opens = {{"0", "net.minecraft.client.gui.GuiOptions"}, {"5", "net.minecraft.client.gui.achievement.GuiAchievements"},
                {"6", "net.minecraft.client.gui.achievement.GuiStats"}};
            for (String[] open : opens) {
                assertEquals(Arrays.asList("[alice] screen: " + open[1]), host.run("alice button " + open[0]));
                host.run("alice close");
                host.run("alice key 1");
            }
            // no client command /cabinet is registered: the handler does nothing and the menu stays
            assertEquals(Arrays.asList(), host.run("alice button 10"));
            // Home closes the menu and the unknown-command chat line follows; spawn does the same
            // below.
            assertEquals(Arrays.asList("[alice] screen closed", UNKNOWN), host.run("alice button 11"));
            host.run("alice key 1");
            assertEquals(Arrays.asList("[alice] screen closed", UNKNOWN), host.run("alice button 12"));
            host.run("alice key 1");
            // Back to Game only closes the screen.
            assertEquals(Arrays.asList("[alice] screen closed"), host.run("alice button 4"));
            host.run("alice key 1");
            // Disconnect returns to the main menu and the server reports alice leaving; logging in
            // again must still work.
            assertEquals(Arrays.asList("[alice] disconnected", "[alice] screen: net.minecraft.client.gui.GuiMainMenu", "[server] alice left"),
                host.run("alice button 1"));
            assertTrue(host.run("login alice").contains("[server] alice joined"));
        }
    }
}
