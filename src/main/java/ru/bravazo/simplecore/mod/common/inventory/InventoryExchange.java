/*
 * Holds the up to 36 stacks one trader offers in a player-to-player exchange and ties them to that
 * trader's holder. Each change notification on the inventory sets both sender and recipient back
 * to IDLE, so altering an offer cancels earlier readiness on both sides. Players may use it until
 * the holder is invalid, and extractItemsToList drains it into copied stacks.
 */
package ru.bravazo.simplecore.mod.common.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.api.inventory.InventoryCore;
import ru.bravazo.simplecore.mod.manager.exchange.AbstractExchange;
import ru.bravazo.simplecore.mod.manager.exchange.player.AbstractPlayerHolder;
import ru.bravazo.simplecore.mod.manager.exchange.player.status.Status;

public class InventoryExchange<E extends AbstractExchange<H, ?>, H extends AbstractPlayerHolder<E, H>> extends InventoryCore
{
    private final H playerHolder;

    public H getPlayerHolder() {
        return playerHolder;
    }

    public InventoryExchange(H playerHolder)
    {
        super(36);
        this.playerHolder = playerHolder;
    }

    @Override
    public void func_70296_d() {
        playerHolder.getExchange().getPlayerHolderSender().setStatus(Status.IDLE);
        playerHolder.getExchange().getPlayerHolderRecipient().setStatus(Status.IDLE);
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return !playerHolder.isInvalid();
    }

    /**
     * Walks every slot in order, clearing each occupied one and keeping a copy of its stack; an
     * empty inventory yields a zero-length array.
     */
    public ItemStack[] extractItemsToList() {

        List<ItemStack> itemStacks = new ArrayList<>();

        for (int i = 0; i < this.func_70302_i_(); i++)
        {
            ItemStack itemStack = this.func_70301_a(i);
            if (itemStack != null)
            {
                this.func_70299_a(i, null);
                itemStacks.add(itemStack.func_77946_l());
            }
        }
        return itemStacks.toArray(new ItemStack[0]);
    }
}
