/*
 * Per-player state in one exchange, used on both sides: an item inventory, an offered price and a
 * Status that starts as IDLE. Subclasses supply the player's identity, the inventory and how
 * changes reach the other side. The self-referencing type H lets the inventory be typed to the
 * concrete holder class.
 */
package ru.bravazo.simplecore.mod.manager.exchange.player;

import java.math.BigDecimal;
import java.util.UUID;

import ru.bravazo.simplecore.mod.common.inventory.InventoryExchange;
import ru.bravazo.simplecore.mod.manager.exchange.AbstractExchange;
import ru.bravazo.simplecore.mod.manager.exchange.player.status.Status;

public abstract class AbstractPlayerHolder<E extends AbstractExchange<H, ?>, H extends AbstractPlayerHolder<E, H>> {
    protected final E exchange;
    protected final InventoryExchange<E, H> inventory;
    /**
     * Starts at zero, and setPrice keeps it at zero or above.
     */
    protected BigDecimal price = BigDecimal.ZERO;
    protected Status status;

    public BigDecimal getPrice() {
        return this.price;
    }

    public Status getStatus() {
        return this.status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public E getExchange() {
        return this.exchange;
    }

    public InventoryExchange<E, H> getInventory() {
        return this.inventory;
    }

    public AbstractPlayerHolder(E exchange) {
        this.exchange = exchange;
        // createInventory runs inside this base constructor before any subclass field is set, so
        // overrides must not depend on subclass fields.
        this.inventory = this.createInventory();
        this.status = Status.IDLE;
    }

    public void setPrice(BigDecimal price) {
        // Zero or negative prices are stored as zero; for example, -5 becomes 0, while 12.5 is
        // kept as is.
        if (price.compareTo(BigDecimal.ZERO) <= 0) {
            price = BigDecimal.ZERO;
        }
        this.price = price;
    }

    /**
     * A holder counts as invalid once its exchange is closed, and subclasses may add further
     * conditions.
     */
    public boolean isInvalid() {
        return this.exchange.isClosed();
    }

    public void resetStatus() {
        this.status = Status.IDLE;
    }

    public abstract InventoryExchange<E, H> createInventory();

    public abstract String getPlayerName();

    public abstract UUID getUniqueID();

    public abstract void syncWithOpponent();
}
