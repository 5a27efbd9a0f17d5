/*
 * Builds the shared trade screen for a player-to-player exchange: the player's own 36 offer slots,
 * the opponent's 36 read-only offer slots, then the player's 36 inventory slots, in that index
 * order. Own slots lock once their holder reports READY or GO, and shift-click moves stacks
 * between the own offer and the player's inventory. Closing hands every offered stack back to the
 * player, dropping what does not fit. GuiExchange builds the container from the server's exchange
 * lookup or from the client's single exchange.
 */
package ru.bravazo.simplecore.mod.common.inventory.container;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.gui.IGui;
import ru.bravazo.simplecore.api.inventory.container.ContainerCore;
import ru.bravazo.simplecore.api.util.ContainerUtils;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.client.gui.container.exchange.GuiContainerExchange;
import ru.bravazo.simplecore.mod.common.inventory.slot.SlotExchange;
import ru.bravazo.simplecore.mod.common.inventory.slot.SlotExchangeOpponent;
import ru.bravazo.simplecore.mod.manager.exchange.ExchangeClient;
import ru.bravazo.simplecore.mod.manager.exchange.ExchangeCommon;
import ru.bravazo.simplecore.mod.manager.exchange.player.AbstractPlayerHolder;
import ru.bravazo.simplecore.mod.manager.exchange.player.PlayerHolderClient;
import ru.bravazo.simplecore.mod.manager.exchange.player.PlayerHolderCommon;
import ru.bravazo.simplecore.mod.manager.exchange.player.status.Status;

public class ContainerExchange extends ContainerCore
{
    /**
     * Holder whose inventory this player edits; the opponent holder is only displayed.
     */
    private final AbstractPlayerHolder<?, ?> playerHolder;
    private final AbstractPlayerHolder<?, ?> playerHolderOpponent;

    public AbstractPlayerHolder<?, ?> getPlayerHolder() {
        return playerHolder;
    }

    public AbstractPlayerHolder<?, ?> getPlayerHolderOpponent() {
        return playerHolderOpponent;
    }

    public ContainerExchange(EntityPlayer player, AbstractPlayerHolder<?, ?> playerHolder, AbstractPlayerHolder<?, ?> playerHolderOpponent)
    {
        this.playerHolder = playerHolder;
        this.playerHolderOpponent = playerHolderOpponent;

        bindContainerSlots();
        bindPlayerSlots(player.field_71071_by);
    }

    /**
     * Must run before bindPlayerSlots, because shift-click assumes the last 36 container slots
     * belong to the player.
     */
    private void bindContainerSlots()
    {
        int i;

        // Offer slot 10 lands in column 1, row 1: x = 9 + 18 = 27, y = 22 + 18 = 40; the opponent
        // grid repeats this from x = 187.
        for (i = 0; i < 4 * 9; i++)
        {
            func_75146_a(new SlotExchange(playerHolder.getInventory(), i, 9 + i % 9 * 18, 22 + i / 9 * 18));
        }

        for (i = 0; i < 4 * 9; i++)
        {
            func_75146_a(new SlotExchangeOpponent(playerHolderOpponent.getInventory(), i, 187 + i % 9 * 18, 22 + i / 9 * 18));
        }
    }

    private void bindPlayerSlots(InventoryPlayer inventory)
    {
        int i, j;
        // Player slots 9 to 35 form the main grid in three rows; hotbar slots 0 to 8 follow on
        // their own row at y = 216.
        for (i = 0; i < 3; ++i)
        {
            for (j = 0; j < 9; ++j)
            {
                func_75146_a(new Slot(inventory, j + i * 9 + 9, 9 + j * 18, 158 + i * 18));
            }
        }

        for (i = 0; i < 9; ++i)
        {
            func_75146_a(new Slot(inventory, i, 9 + i * 18, 216));
        }
    }

    /**
     * Own offer slots are frozen while their holder is READY or GO, so a confirmed offer cannot
     * change under the opponent; opponent slots are never interactable, and every other slot is
     * open.
     */
    @Override
    public boolean canInteractWithSlot(Slot slot, ItemStack stack)
    {
        if (slot instanceof SlotExchange
                && (((SlotExchange) slot).getPlayerHolder().getStatus() == Status.READY
                || ((SlotExchange) slot).getPlayerHolder().getStatus() == Status.GO))
        {
            return false;
        }
        return !(slot instanceof SlotExchangeOpponent);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index)
    {
        Slot slot = (Slot) field_75151_b.get(index);
        ItemStack itemStack = null;

        if (slot != null && slot.func_75216_d())
        {
            ItemStack itemStackInSlot = slot.func_75211_c();
            itemStack = itemStackInSlot.func_77946_l();

            // With 108 slots this is 72: indices below it are the two offer grids, the rest the
            // player's inventory; stacks from the player's inventory go only into own offer slots
            // 0 to 35, never the opponent's.
            int inventoryRange = field_75151_b.size() - 36;
            if (index < inventoryRange)
            {
                // Fills the player's inventory from its end, so the hotbar is tried first.
                if (!func_75135_a(itemStackInSlot, inventoryRange, field_75151_b.size(), true))
                {
                    return null;
                }
            }
            else if (!func_75135_a(itemStackInSlot, 0, 36, false))
            {
                return null;
            }

            // The merge shrinks the slot's stack in place; an emptied stack is removed rather than
            // left at size 0.
            if (itemStackInSlot.field_77994_a == 0)
            {
                slot.func_75215_d(null);
            }
            else
            {
                slot.func_75218_e();
            }

            // Nothing moved, so null tells the caller there is no transfer to repeat.
            if (itemStackInSlot.field_77994_a == itemStack.field_77994_a)
            {
                return null;
            }
            slot.func_82870_a(player, itemStackInSlot);
        }
        return itemStack;
    }

    /**
     * The screen stays open only while this player's holder is valid.
     */
    @Override
    public boolean func_75145_c(EntityPlayer entityPlayer)
    {
        return !playerHolder.isInvalid();
    }

    @Override
    public void func_75134_a(EntityPlayer player)
    {
        // Returns each offered stack to the player's inventory and drops whatever does not fit, so
        // closing mid-trade loses no items; the opponent's inventory is left alone.
        for (int i = 0; i < playerHolder.getInventory().func_70302_i_(); i++)
        {
            ItemStack itemStack = playerHolder.getInventory().func_70301_a(i);
            if (itemStack != null)
            {
                playerHolder.getInventory().func_70299_a(i, null);
                if (!player.field_71071_by.func_70441_a(itemStack))
                {
                    player.func_71019_a(itemStack, true);
                }
            }
        }
        // Resyncs the player's inventory after the returned stacks are added.
        ContainerUtils.sendInventoryContainer(player);

        super.func_75134_a(player);
    }

    /**
     * Builds the exchange container on either side and its screen on the client.
     */
    public static class GuiExchange implements IGui<ContainerExchange, GuiContainerExchange>
    {
        private int guiId;

        @Override
        public void setGuiId(int guiId) {
            this.guiId = guiId;
        }

        @Override
        public int getGuiId() {
            return guiId;
        }

        @Override
        @Nullable
        public ContainerExchange getContainer(EntityPlayer player, World world, int posX, int posY, int posZ) {
            // On the server the exchange is looked up by player; with none found, null is returned
            // and no container is built.
            if (!world.field_72995_K)
            {
                Optional<ExchangeCommon> optionalExchange = SimpleCore.getInstance().getExchangeManager().findExchangeByPlayer(player);
                if (optionalExchange.isPresent())
                {
                    ExchangeCommon exchangeCommon = optionalExchange.get();
                    PlayerHolderCommon playerHolder = exchangeCommon.getPlayerHolder(player);
                    PlayerHolderCommon playerHolderOpponent = exchangeCommon.getPlayerHolderOpponent(player);

                    return new ContainerExchange(player, playerHolder, playerHolderOpponent);
                }
                else
                {
                    return null;
                }
            }
            else
            {
                // The client keeps one exchange, so both holders come from it without a lookup.
                ExchangeClient exchangeClient = SimpleCore.getInstance().getExchangeManager().getExchangeClient();
                PlayerHolderClient playerHolder = exchangeClient.getPlayerHolder(player);
                PlayerHolderClient playerHolderOpponent = exchangeClient.getPlayerHolderOpponent(player);

                return new ContainerExchange(player, playerHolder, playerHolderOpponent);
            }
        }

        @Override
        @Nullable
        public GuiContainerExchange getGuiContainer(EntityPlayer player, World world, int posX, int posY, int posZ) {
            ContainerExchange container = getContainer(player, world, posX, posY, posZ);
            if (container != null)
            {
                // These casts hold only when getContainer took the client branch, so this must be
                // called with a client world.
                PlayerHolderClient playerHolder = (PlayerHolderClient)container.getPlayerHolder();
                PlayerHolderClient playerHolderOpponent = (PlayerHolderClient)container.getPlayerHolderOpponent();
                ExchangeClient exchange = (ExchangeClient)container.getPlayerHolder().getExchange();

                return new GuiContainerExchange(exchange, container, playerHolder, playerHolderOpponent);
            }
            return null;
        }
    }
}
