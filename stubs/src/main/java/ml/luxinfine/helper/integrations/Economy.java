// Stand-in of the luxinfine helper's Economy integration: balances by player UUID, kept in memory, set from the console.
package ml.luxinfine.helper.integrations;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Economy {
    private static final Map<UUID, Double> balances = new ConcurrentHashMap<>();

    public static double getBalance(UUID player) {
        return balances.getOrDefault(player, 0.0);
    }

    public static void setBalance(UUID player, double amount) {
        balances.put(player, amount);
    }

    public boolean addBalance(UUID player, double amount) {
        balances.merge(player, amount, Double::sum);
        return true;
    }

    public boolean removeBalance(UUID player, double amount) {
        synchronized (balances) {
            double balance = getBalance(player);
            if (balance < amount) return false;
            balances.put(player, balance - amount);
            return true;
        }
    }
}
