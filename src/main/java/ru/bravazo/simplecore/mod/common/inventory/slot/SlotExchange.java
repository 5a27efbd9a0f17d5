package ru.bravazo.simplecore.mod.common.inventory.slot;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.mod.common.inventory.InventoryExchange;
import ru.bravazo.simplecore.mod.manager.exchange.player.AbstractPlayerHolder;
import ru.bravazo.simplecore.mod.manager.exchange.player.status.Status;

/**
 * Слот обмена
 */
public class SlotExchange extends SlotBlockedPickup {

    private final AbstractPlayerHolder<?, ?> playerHolder;

    public AbstractPlayerHolder<?, ?> getPlayerHolder() {
        return playerHolder;
    }

    public SlotExchange(InventoryExchange<?, ?> inventoryIn, int index, int xPosition, int yPosition) {
        super(inventoryIn, index, xPosition, yPosition);
        // The holder is fixed at construction, but its status is read again on each check.
        playerHolder = inventoryIn.getPlayerHolder();
    }

    @Override
    public boolean func_75214_a(ItemStack itemStack) {
        // В зависимости от статуса игрока слот может быть заблокирован
        if (itemStack != null && (playerHolder.getStatus() == Status.READY || playerHolder.getStatus() == Status.GO)) {
            // Only non-null stacks are refused while READY or GO; a null stack still goes to the
            // parent check.
            return false;
        }

        return super.func_75214_a(itemStack);
    }

    /**
     * Запрет на взятие предметов из слота в зависимости от статуса игрока
     */
    @Override
    public boolean func_82869_a(@Nonnull EntityPlayer playerIn) {
        // В зависимости от статуса игрока слот может быть заблокирован
        if (playerHolder.getStatus() == Status.READY || playerHolder.getStatus() == Status.GO) {
            // Outside READY and GO, taking is always allowed, unlike in the parent slot.
            return false;
        }

        return true;
    }

}
