/*
 * Drives a server and two clients, alice and bob, through console lines, and checks the tooltip,
 * screen, slot and chat lines they print about one backpack. Each step builds on the state left by
 * earlier ones: who holds the backpack, whether it is locked and what it contains. hand moves the
 * item between players by dropping it and picking it up. sendUnlock uses reflection inside one
 * client's class loader to send a lock message directly to the server.
 */
package ru.bravazo.simplecore.mod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Host;

import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

import ru.bravazo.simplecore.api.network.NetworkManager;
import ru.bravazo.simplecore.api.state.LockState;
import ru.bravazo.simplecore.mod.manager.network.MessageBackpackLock;

/**
 * The first use claims the backpack (owner, locked, colour) and opens its 104 slots, whose contents stay in the
 * item; the owner's lock button; another player is refused a locked backpack unless group.headmoder.
 */
class BackpackTest {

    /**
     * The screen line printed when the backpack GUI opens. The player prefix is added at each use,
     * so one constant serves both alice and bob.
     */
    private static final String SCREEN = "screen: ru.bravazo.simplecore.mod.client.gui.container.GuiContainerBackpack";
    /**
     * The full chat line bob gets when he is refused alice's locked backpack. The moderator step
     * checks that this line is absent.
     */
    private static final String REFUSED = "[bob] chat: [!] Вы не можете открыть сумку игрока alice, он заблокировал к ней доступ.";

    /**
     * Runs the lines in order and joins every printed line with newlines, adding one more newline
     * after each command. A command that prints nothing still adds an empty line, and an assertion
     * can match two adjacent printed lines across a \n.
     */
    private static String run(Host host, String... lines) {
        StringBuilder printed = new StringBuilder();
        for (String line : lines) printed.append(String.join("\n", host.run(line))).append('\n');
        return printed.toString();
    }

    /** FROM drops the held backpack (hotbar 0 is slot 27 of the inventory window), TO picks it up. */
    private static void hand(Host host, String from, String to) {
        // Clicks window slot 27 with the extra arguments 0 4 to drop the held backpack. The
        // receiver's slot 0 must then show it, so a failed hand-over stops the test here and not
        // at a later, unrelated assertion.
        assertTrue(run(host, from + " click 27 0 4", to + " pickup", to + " inv").contains("[" + to + "] inventory: 0=1xsimplecore:backpack"));
    }

    @Test
    void backpackIsClaimedLockedFilledAndGuarded() {
        // The consumer ignores every line it is given, so assertions rely only on what run
        // returns.
        try (Host host = new Host(line -> { })) {
            run(host, "login alice", "login bob", "alice give backpack");
            assertTrue(run(host, "alice item").contains("tooltip: У рюкзака нет владельца."));
            assertTrue(run(host, "alice use").contains("[alice] " + SCREEN));
            String item = run(host, "alice item");
            // The first use sets alice as owner and locks the backpack, and the two tooltip lines
            // must appear adjacent and in this order.
            assertTrue(item.contains("[alice] tooltip: Владелец: alice\n[alice] tooltip: Доступ: Заблокирован"), item);
            // The first colour value must be ffffff and the second any six hex digits other than
            // ffffff or efdc91. The (?s) flag lets .* cross the newlines of the joined output.
            assertTrue(item.matches("(?s).*colour ffffff (?!ffffff|efdc91)[0-9a-f]{6}\n.*"), item);
            // 104 backpack slots, then the 27 main rows: the held backpack in hotbar 0 is slot 131
            String screen = run(host, "alice screen");
            // Button 0 has an empty label and is the lock toggle pressed further down.
            assertTrue(screen.contains("[alice] button 0: \n") && screen.contains("[alice] slot 131: 1xsimplecore:backpack"), screen);

            // Gives 5 stone, picks them up from slot 132 (the slot after the held backpack at
            // 131), and puts them into backpack slot 0 before closing.
            run(host, "alice give stone 5", "alice click 132", "alice click 0", "alice close");
            // After reopening, slot 0 still holds the stone, so the contents outlived the close.
            assertTrue(run(host, "alice use", "alice screen").contains("[alice] slot 0: 5xminecraft:stone"));
            // Button 0 toggles the lock: the first press unlocks and the next locks again, and the
            // item tooltip is checked after each press.
            assertTrue(run(host, "alice button 0", "alice item").contains("Доступ: Разблокирован"));
            assertTrue(run(host, "alice button 0", "alice item", "alice close").contains("Доступ: Заблокирован"));

            hand(host, "alice", "bob");
            String refused = run(host, "bob use", "bob screen");
            // A refused open both prints the chat line and leaves bob with no screen, so the two
            // checks are made together.
            assertTrue(refused.contains(REFUSED) && refused.contains("[bob] screen: none"), refused);

            hand(host, "bob", "alice");
            // Only the holder can use the backpack, so alice needs it back before she can unlock
            // it; the hand-offs set the order of every step.
            run(host, "alice use", "alice button 0", "alice close");
            hand(host, "alice", "bob");
            String opened = run(host, "bob use", "bob screen", "bob item", "bob close");
            assertTrue(opened.contains("[bob] " + SCREEN) && opened.contains("[bob] slot 0: 5xminecraft:stone"), opened);
            assertFalse(opened.contains("button 0"), "only the owner gets the lock button");
            // The owner stays alice while bob holds the item, and the tooltip shows the unlock
            // made just before.
            assertTrue(opened.contains("[bob] tooltip: Владелец: alice\n[bob] tooltip: Доступ: Разблокирован"), opened);

            hand(host, "bob", "alice");
            run(host, "alice use", "alice button 0", "alice close");
            hand(host, "alice", "bob");
            // Alice has locked it again, and group.headmoder alone lets bob open it without the
            // refusal line.
            String moderator = run(host, "perm bob group.headmoder", "bob use", "bob screen");
            assertTrue(moderator.contains("[bob] " + SCREEN) && !moderator.contains(REFUSED), moderator);
        }
    }

    /** The lock message changes only the held backpack it names, and only for its owner. */
    @Test
    void lockMessageIsIgnoredForAnotherBackpackAndRefusedToAnotherPlayer() throws Exception {
        try (Host host = new Host(line -> { })) {
            run(host, "login alice", "login bob", "alice give backpack", "alice use", "alice close");
            // The message names a copy of the stack carrying another UUID, and the held backpack
            // must stay locked.
            sendUnlock(host, "alice", "another backpack");
            // The tick is run before the tooltip is read, so the sent message has had a server
            // tick.
            assertTrue(run(host, "tick", "alice item").contains("Доступ: Заблокирован"));

            hand(host, "alice", "bob");
            // bob now holds alice's backpack and sends the stack unchanged; the server answers
            // with the chat refusal and the lock stays.
            sendUnlock(host, "bob", "");
            String refused = run(host, "tick", "bob item");
            assertTrue(refused.contains("[bob] chat: [!] Вы не можете взаимодействовать с чужим рюкзаком.")
                    && refused.contains("Доступ: Заблокирован"), refused);
        }
    }

    /** NAME's client asks to unlock the held backpack (uuid ""), or a copy of it under another uuid. */
    private static void sendUnlock(Host host, String name, String uuid) throws Exception {
        // The message, stack and state are loaded through this player's client loader, so they are
        // that client's own types. The test-side imported classes only supply the class names.
        ClassLoader side = host.clientLoader(name);
        // The static method is invoked with null, and the chain ends at the stack that is sent.
        Object mc = side.loadClass("net.minecraft.client.Minecraft").getMethod("func_71410_x").invoke(null);
        Object player = mc.getClass().getField("field_71439_g").get(mc);
        Object stack = player.getClass().getMethod("func_70694_bm").invoke(player);
        // With an empty uuid the held stack is sent as is. Otherwise func_77946_l gives another
        // stack whose tag gets the value under UUID, so the stack in the hand keeps its own tag.
        if (!uuid.isEmpty()) {
            stack = stack.getClass().getMethod("func_77946_l").invoke(stack);
            Object tag = stack.getClass().getMethod("func_77978_p").invoke(stack);
            tag.getClass().getMethod("func_74778_a", String.class, String.class).invoke(tag, "UUID", uuid);
        }
        // The lock state comes from LockState's no-argument constructor and is passed with the
        // stack to the message constructor, which is looked up by those two client-side types.
        Class<?> lockState = side.loadClass(LockState.class.getName());
        Object message = side.loadClass(MessageBackpackLock.class.getName())
                .getConstructor(side.loadClass(ItemStack.class.getName()), lockState)
                .newInstance(stack, lockState.getConstructor().newInstance());
        // getInstance in the client loader gives that client's mod. sendToServer is found by its
        // AbstractMessage parameter type, since the message's concrete class does not match that
        // lookup.
        Object mod = side.loadClass(SimpleCore.class.getName()).getMethod("getInstance").invoke(null);
        Object network = mod.getClass().getMethod("getNetworkManager").invoke(mod);
        side.loadClass(NetworkManager.class.getName()).getMethod("sendToServer", side.loadClass("ru.bravazo.simplecore.api.network.message.AbstractMessage"))
                .invoke(network, message);
    }
}
