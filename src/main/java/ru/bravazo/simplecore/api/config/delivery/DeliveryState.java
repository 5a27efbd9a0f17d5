/*
 * Records a set of UUIDs marked as delivered in a plain HashSet. The player overloads pass the
 * UUID from func_110124_au on to the UUID overloads, and clearDeliveries empties the whole set.
 */
package ru.bravazo.simplecore.api.config.delivery;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

public class DeliveryState {
    private final Set<UUID> deliveries = new HashSet<>();

    public void markDelivered(UUID uuid) {
        // Duplicates collapse, so marking the same UUID twice is harmless.
        this.deliveries.add(uuid);
    }

    public void markDelivered(EntityPlayer player) {
        this.markDelivered(player.func_110124_au());
    }

    public boolean isDelivered(EntityPlayer player) {
        return this.isDelivered(player.func_110124_au());
    }

    public boolean isDelivered(UUID uuid) {
        return this.deliveries.contains(uuid);
    }

    public void clearDeliveries() {
        this.deliveries.clear();
    }

}
