/*
 * Tests that permissions granted on the server become groups cached on each client. One test logs
 * three players in, then reads each client's rendered nameplates and asks each client's own
 * manager for permissions through that client's class loader. It then re-logs one player in a new
 * group to check that the other clients replace her entry.
 */
package ru.bravazo.simplecore.mod.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import host.Host;

import org.junit.jupiter.api.Test;

import ru.bravazo.simplecore.mod.SimpleCore;

/**
 * At login every client receives the players' groups from their permissions, the first default group held
 * wins, nameplates carry the group prefix, and client-side permission checks read the cached groups.
 */
class PlayerDataManagerTest {

    @Test
    void clientsHoldTheGroupsAndShowThePrefixes() throws Exception {
        try (Host host = new Host(line -> { })) {
            // Permissions are granted before login because the groups are sent out at login.
            host.run("perm bob group.vip");
            host.run("perm carol group.vip");
            host.run("perm carol group.moder");
            host.run("login alice");
            host.run("login bob");
            host.run("login carol");
            // carol holds both vip and moder yet shows [Moder], so the group order decides, not
            // the grant order. alice has no group and shows no prefix, and a client's render lists
            // only the other players.
            assertEquals(Arrays.asList("[alice] nameplate: [VIP] bob", "[alice] nameplate: [Moder] carol"), nameplates(host, "alice"));
            assertEquals(Arrays.asList("[bob] nameplate: alice", "[bob] nameplate: [Moder] carol"), nameplates(host, "bob"));

            assertEquals(true, clientPermission(host, "alice", "bob", "group.vip"));
            assertEquals(false, clientPermission(host, "alice", "alice", "group.vip"));
            assertEquals(true, clientPermission(host, "carol", "carol", "group.moder"));
            // Only carol's single chosen group is cached on the client, so vip reads false there
            // even though the server granted it.
            assertEquals(false, clientPermission(host, "carol", "carol", "group.vip"));

            // carol comes back in a new group: the others see it at once, her old entry replaced
            for (String line : new String[]{"logout carol", "perm carol group.admin", "login carol", "tick 2"}) host.run(line);
            assertEquals(Arrays.asList("[alice] nameplate: [VIP] bob", "[alice] nameplate: [Admin] carol"), nameplates(host, "alice"));
            assertEquals(Arrays.asList("[bob] nameplate: alice", "[bob] nameplate: [Admin] carol"), nameplates(host, "bob"));
        }
    }

    private static List<String> nameplates(Host host, String name) {
        // Only the nameplate lines are kept, in the order the client rendered them.
        return host.run(name + " render").stream().filter(line -> line.contains("nameplate: ")).collect(Collectors.toList());
    }

    private static Object clientPermission(Host host, String client, String player, String permission) throws Exception {
        // Each client has its own class loader and SimpleCore, so the answer comes from that
        // client's cache.
        Object mod = host.clientLoader(client).loadClass(SimpleCore.class.getName()).getMethod("getInstance").invoke(null);
        Object manager = mod.getClass().getMethod("getIntegrationManager").invoke(mod);
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + player).getBytes(StandardCharsets.UTF_8));
        return manager.getClass().getMethod("hasPermission", UUID.class, String.class).invoke(manager, uuid, permission);
    }
}
