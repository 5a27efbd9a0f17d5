/*
 * Tests of the integration manager that moves money and answers permission checks. One test
 * reaches the server's manager through the host's server class loader and charges a balance set
 * from the console. The other builds a manager directly and registers test integrations by class.
 * Deny refuses everything, Allow passes the UUID permission and charge calls, and Counting records
 * whether it was consulted.
 */
package ru.bravazo.simplecore.mod.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import host.Host;

import net.minecraft.entity.player.EntityPlayer;

import org.junit.jupiter.api.Test;

import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.manager.integration.IIntegration;

/**
 * The server's integration manager moves money through the economy set from the console; a check passes when any
 * integration passes, and with none registered money operations fail.
 */
class IntegrationManagerTest {

    @Test
    void moneyFromTheConsoleIsChargedAndAShortBalanceRefuses() throws Exception {
        try (Host host = new Host(line -> { })) {
            // alice never logs in. The balance and the charge are addressed by UUID only.
            host.run("money alice 100");
            Object mod = host.serverLoader().loadClass(SimpleCore.class.getName()).getMethod("getInstance").invoke(null);
            Object manager = mod.getClass().getMethod("getIntegrationManager").invoke(mod);
            // This is the name-based UUID that Minecraft gives offline players, built from
            // "OfflinePlayer:" plus the name.
            UUID alice = UUID.nameUUIDFromBytes("OfflinePlayer:alice".getBytes(StandardCharsets.UTF_8));
            // The method is looked up on the manager's runtime class because that class comes from
            // the server loader, not from the test's IntegrationManager.
            java.lang.reflect.Method decr = manager.getClass().getMethod("decrMoney", UUID.class, BigDecimal.class);
            assertEquals(true, decr.invoke(manager, alice, new BigDecimal("30")));
            assertEquals("[server] money alice 70.0", host.run("money alice").get(0));
            // 71 is more than the remaining 70, so the charge is refused, and the balance shows
            // nothing was taken.
            assertEquals(false, decr.invoke(manager, alice, new BigDecimal("71")));
            assertEquals("[server] money alice 70.0", host.run("money alice").get(0));
        }
    }

    @Test
    void anyIntegrationPassesAndNoneFailsMoney() {
        UUID someone = UUID.randomUUID();
        // This manager is built in the test's own loader with nothing registered, so both money
        // calls return false.
        IntegrationManager manager = new IntegrationManager();
        assertFalse(manager.decrMoney(someone, BigDecimal.ONE));
        assertFalse(manager.addMoney(someone, BigDecimal.ONE));
        // register takes a class, not an instance.
        manager.register(Deny.class);
        assertFalse(manager.hasPermission(someone, "group.vip"));
        manager.register(Allow.class);
        manager.register(Counting.class);
        // Allow is registered before Counting, and it passes both calls. Counting's count staying
        // at 0 shows that the checks stop at the first passing integration, in registration order.
        assertTrue(manager.hasPermission(someone, "group.vip"));
        assertTrue(manager.decrMoney(someone, BigDecimal.ONE));
        // calls is static and never reset, so this relies on no other Counting instance being
        // called in the same JVM.
        assertEquals(0, Counting.calls, "an integration after the first that passes is not asked");
    }

    /**
     * Every method answers false. The subclasses override only the UUID overloads that the test
     * calls.
     */
    public static class Deny implements IIntegration {
        public boolean hasPermission(EntityPlayer player, String permission) { return false; }
        public boolean hasPermission(UUID uuid, String permission) { return false; }
        public boolean decrMoney(EntityPlayer player, BigDecimal amount) { return false; }
        public boolean decrMoney(UUID uuid, BigDecimal amount) { return false; }
        public boolean addMoney(EntityPlayer player, BigDecimal amount) { return false; }
        public boolean addMoney(UUID uuid, BigDecimal amount) { return false; }
        public boolean canBreakBlock(EntityPlayer player, int x, int y, int z) { return false; }
    }

    public static class Allow extends Deny {
        public boolean hasPermission(UUID uuid, String permission) { return true; }
        public boolean decrMoney(UUID uuid, BigDecimal amount) { return true; }
    }

    public static class Counting extends Deny {
        static int calls;
        public boolean hasPermission(UUID uuid, String permission) { calls++; return true; }
        public boolean decrMoney(UUID uuid, BigDecimal amount) { calls++; return true; }
    }
}
