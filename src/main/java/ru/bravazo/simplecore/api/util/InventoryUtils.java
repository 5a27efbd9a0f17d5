package ru.bravazo.simplecore.api.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class InventoryUtils
{
    /**
     * Accepts every neighbouring inventory.
     */
    private static final Predicate<IInventory> DEFAULT_INVENTORY_FILTER = (i) -> true;

    /**
     * Проверяет, остались ли в инвентаре пустые слоты
     * @param inventory {@link net.minecraft.inventory.IInventory} для проверки
     * @return {@code boolean hasEmptySlots}
     */
    public static boolean hasEmptySlots(IInventory inventory)
    {
        for (int i = 0; i < inventory.func_70302_i_(); i ++)
        {
            ItemStack itemStackInSlot = inventory.func_70301_a(i);

            // Only null counts as empty. A stack of size zero counts as an occupied slot.
            if (itemStackInSlot == null)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Проверяет, остались ли в инвентаре пустые слоты
     * @param inventory Массив {@link net.minecraft.item.ItemStack[]} для проверки
     * @return {@code boolean hasEmptySlots}
     */
    public static boolean hasEmptySlots(ItemStack[] inventory)
    {
        for (ItemStack itemStack : inventory)
        {
            if (itemStack == null)
            {
                return true;
            }
        }

        return false;
    }

    public static boolean hasEmptySlots(EntityPlayer player)
    {
        // Checks only field_70462_a.
        return hasEmptySlots(player.field_71071_by.field_70462_a);
    }

    /**
     * Переносит все предметы из tileEntity в соседние с ней инвентари
     * @param tileEntity {@link net.minecraft.inventory.IInventory}
     * @param allowedSlots Массив с ID слотов в {@link net.minecraft.tileentity.TileEntity}, по которому происходит перемещение
     */
    public static void exportItemsToNeighbor(@Nonnull TileEntity tileEntity, int[] allowedSlots)
    {
        exportItemsToNeighbor(tileEntity, allowedSlots, DEFAULT_INVENTORY_FILTER);
    }

    /**
     * Переносит все предметы из tileEntity в соседние с ней инвентари
     * @param tileEntity {@link net.minecraft.inventory.IInventory}
     * @param allowedSlots Массив с ID слотов в {@link net.minecraft.tileentity.TileEntity}, по которому происходит перемещение
     * @param testInventory {@link java.util.function.Predicate}, проверяющий {@link net.minecraft.inventory.IInventory}
     */
    public static void exportItemsToNeighbor(@Nonnull TileEntity tileEntity, int[] allowedSlots, Predicate<IInventory> testInventory)
    {
        // A tile entity that is not an IInventory is ignored without any effect.
        if (tileEntity instanceof IInventory)
        {
            exportItemsToNeighbor(tileEntity.func_145831_w(), (IInventory) tileEntity, tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e, allowedSlots, testInventory);
        }
    }

    /**
     * Переносит все предметы из tileEntity в соседние с ней инвентари
     * @param world Мир, где производится поиск инвентарей
     * @param inventory Исходный инвентарь, из которого берутся предметы
     * @param posX Координата X исходного инвентаря
     * @param posY Координата Y исходного инвентаря
     * @param posZ Координата Z исходного инвентаря
     * @param allowedSlots Массив с ID слотов в {@link net.minecraft.tileentity.TileEntity}, по которому происходит перемещение
     */
    public static void exportItemsToNeighbor(@Nonnull World world, @Nonnull IInventory inventory, int posX, int posY, int posZ, int[] allowedSlots)
    {
        exportItemsToNeighbor(world, inventory, posX, posY, posZ, allowedSlots, DEFAULT_INVENTORY_FILTER);
    }

    /**
     * Переносит все предметы из tileEntity в соседние с ней инвентари
     * @param world Мир, где производится поиск инвентарей
     * @param inventory Исходный инвентарь, из которого берутся предметы
     * @param posX Координата X исходного инвентаря
     * @param posY Координата Y исходного инвентаря
     * @param posZ Координата Z исходного инвентаря
     * @param allowedSlots Массив с ID слотов в {@link net.minecraft.tileentity.TileEntity}, по которому происходит перемещение
     * @param testInventory {@link java.util.function.Predicate}, проверяющий {@link net.minecraft.inventory.IInventory}
     */
    public static void exportItemsToNeighbor(@Nonnull World world, @Nonnull IInventory inventory, int posX, int posY, int posZ, int[] allowedSlots, Predicate<IInventory> testInventory)
    {
        // Neighbours are tried in VALID_DIRECTIONS order, so earlier sides receive items first.
        for (ForgeDirection side : ForgeDirection.VALID_DIRECTIONS)
        {
            TileEntity sideTile = world.func_147438_o(posX + side.offsetX, posY + side.offsetY, posZ + side.offsetZ);

            // Skips the source by reference. A null neighbour fails the instanceof check below.
            if (sideTile != inventory)
            {
                if (!(sideTile instanceof IInventory) || !testInventory.test((IInventory) sideTile))
                {
                    continue;
                }

                boolean hasSidedInventory = sideTile instanceof ISidedInventory;

                // Slot ids are used as given and read from the source inventory.
                for (int i : allowedSlots)
                {
                    ItemStack itemStackInTileSlot = inventory.func_70301_a(i);
                    if (itemStackInTileSlot != null)
                    {
                        if (hasSidedInventory)
                        {
                            // Every side of a sided neighbour is tried in turn, not only the one
                            // facing the source, until the stack is used up.
                            for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS)
                            {
                                // The source stack is changed in place, and its size becomes the
                                // remainder.
                                itemStackInTileSlot.field_77994_a = transferToSidedInventory((ISidedInventory) sideTile, itemStackInTileSlot, dir.ordinal(), false);
                                if (itemStackInTileSlot.field_77994_a <= 0)
                                {
                                    break;
                                }
                            }
                        }
                        else
                        {
                            itemStackInTileSlot.field_77994_a = transferToInventory((IInventory) sideTile, itemStackInTileSlot, false);
                        }

                        // Writing back through func_70299_a turns an emptied slot into null
                        // instead of leaving a zero-size stack.
                        inventory.func_70299_a(i, itemStackInTileSlot.field_77994_a <= 0 ? null : itemStackInTileSlot);
                    }
                }
            }
        }
    }

    /**
     * Переносит предмет в инвентарь
     * @param inventory {@link net.minecraft.inventory.IInventory}
     * @param itemStack {@link net.minecraft.item.ItemStack} для переноса. Может быть {@code null}
     * @param side Сторона, при переносе в {@link net.minecraft.inventory.ISidedInventory}
     * @param simulate Симуляция переноса
     * @return Кол-во оставшихся предметов
     */
    public static int transferItemTo(@Nonnull IInventory inventory, @Nullable ItemStack itemStack, int side, boolean simulate)
    {
        // A null or non-positive stack returns 0, meaning nothing is left over.
        if (itemStack == null || itemStack.field_77994_a <= 0)
        {
            return 0;
        }

        return inventory instanceof ISidedInventory ? transferToSidedInventory((ISidedInventory) inventory, itemStack, side, simulate) : transferToInventory(inventory, itemStack, simulate);
    }

    private static int transferToSidedInventory(@Nonnull ISidedInventory inventory, @Nonnull ItemStack itemStack, int side, boolean simulate)
    {
        // Only the slots that func_94128_d gives for this side are tried, in that order.
        int[] slots = inventory.func_94128_d(side);
        int transferRemain = itemStack.field_77994_a;

        for (int slot : slots)
        {
            if (transferRemain <= 0)
            {
                break;
            }
            if (isItemValidForSlot(inventory, itemStack, slot, side))
            {
                // itemStack itself is not changed here. Only transferRemain tracks progress, so
                // callers must apply the returned count.
                transferRemain = insertToInventory(inventory, itemStack, slot, transferRemain, simulate);
            }
        }

        // func_70296_d runs only when something actually moved and this is not a simulation.
        if (!simulate && transferRemain != itemStack.field_77994_a)
        {
            inventory.func_70296_d();
        }

        return transferRemain;
    }

    private static int transferToInventory(@Nonnull IInventory inventory, @Nonnull ItemStack itemStack, boolean simulate)
    {
        int transferRemain = itemStack.field_77994_a;

        // Slots are filled in index order starting at 0.
        for (int slot = 0; slot < inventory.func_70302_i_(); slot ++)
        {
            if (transferRemain <= 0)
            {
                break;
            }
            // Side 0 is passed, but isItemValidForSlot ignores side for non-sided inventories.
            if (isItemValidForSlot(inventory, itemStack, slot, 0))
            {
                transferRemain = insertToInventory(inventory, itemStack, slot, transferRemain, simulate);
            }
        }

        if (!simulate && transferRemain != itemStack.field_77994_a)
        {
            inventory.func_70296_d();
        }

        return transferRemain;
    }

    private static int insertToInventory(@Nonnull IInventory inventory, @Nonnull ItemStack itemStack, int slot, int transferRemain, boolean simulate)
    {
        ItemStack itemStackInSlot = inventory.func_70301_a(slot);
        int transferSize = 0;

        if (itemStackInSlot == null)
        {
            // The amount placed is the smallest of the remainder, func_70297_j_ and func_77976_d.
            // For example, remainder 50 with limits 64 and 16 places 16.
            transferSize = Math.min(transferRemain, Math.min(inventory.func_70297_j_(), itemStack.func_77976_d()));

            if (!simulate)
            {
                // A copy is placed, so the caller's stack object never ends up in the slot.
                inventory.func_70299_a(slot, copyWithSize(itemStack, transferSize));
            }
        }
        else if (ItemStackHelper.equalsStrict(itemStack, itemStackInSlot))
        {
            // Room is the smaller limit minus the current size. For example, limit 64, slot
            // holding 60 and remainder 10 places 4 and returns 6.
            transferSize = Math.min(transferRemain, Math.min(inventory.func_70297_j_(), itemStackInSlot.func_77976_d()) - itemStackInSlot.field_77994_a);

            if (!simulate)
            {
                // Grows the existing slot stack in place without calling func_70299_a.
                itemStackInSlot.field_77994_a += transferSize;
            }
        }

        return transferRemain - transferSize;
    }

    /**
     * Проверяет, может ли {@link net.minecraft.item.ItemStack} лежать в ячейке инвентаря
     * @param inventory {@link net.minecraft.inventory.IInventory}
     * @param itemStack {@link net.minecraft.item.ItemStack}
     * @param slot Слот инвентаря
     * @param side Сторона инвентаря для {@link net.minecraft.inventory.ISidedInventory}
     * @return {@code boolean canItemGoToSlot}
     */
    public static boolean isItemValidForSlot(@Nonnull IInventory inventory, @Nonnull ItemStack itemStack, int slot, int side)
    {
        // func_94041_b must pass first. A sided inventory must also pass func_102007_a for the
        // given side.
        if (inventory.func_94041_b(slot, itemStack))
        {
            return !(inventory instanceof ISidedInventory) || ((ISidedInventory) inventory).func_102007_a(slot, itemStack, side);
        }

        return false;
    }

    /**
     * Создаёт копию {@link net.minecraft.item.ItemStack} и задаёт ей новый размер
     * @param itemStack {@link net.minecraft.item.ItemStack}
     * @param newSize Размер
     */
    public static ItemStack copyWithSize(@Nonnull ItemStack itemStack, int newSize)
    {
        ItemStack ret = itemStack.func_77946_l();
        // The size is overwritten without any range check.
        ret.field_77994_a = newSize;
        return ret;
    }

    /**
     * Генерирует дроп из {@link net.minecraft.inventory.IInventory}
     * @param tileEntity {@link net.minecraft.tileentity.TileEntity}
     * @return {@code List<ItemStack>} drops
     */
    public static List<ItemStack> generateDropsFromTileEntity(TileEntity tileEntity)
    {
        List<ItemStack> drop;
        if (tileEntity instanceof IInventory)
        {
            drop = generateDropsFromInventory((IInventory) tileEntity);
        }
        else
        {
            drop = new ArrayList<>();
        }
        return drop;
    }

    /**
     * Генерирует дроп из {@link net.minecraft.inventory.IInventory}
     * @param inventory {@link net.minecraft.inventory.IInventory}
     * @return {@code List<ItemStack>} drops
     */
    public static List<ItemStack> generateDropsFromInventory(IInventory inventory)
    {
        List<ItemStack> drop = new ArrayList<>();

        for (int i = 0; i < inventory.func_70302_i_(); i++)
        {
            ItemStack stackInSlot = inventory.func_70301_a(i);
            if (stackInSlot != null && stackInSlot.field_77994_a > 0)
            {
                // Adds the slot's own stack object, not a copy, and leaves the inventory
                // unchanged.
                drop.add(stackInSlot);
            }
        }
        return drop;
    }

    /**
     * Дроппит содержимое {@link net.minecraft.inventory.IInventory} в мир, если он там есть
     * @param tileEntity {@link net.minecraft.tileentity.TileEntity}
     * @return {@code true}, если из инвентаря дропнулись предметы
     */
    public static boolean dropItemsFromInventory(TileEntity tileEntity)
    {
        List<ItemStack> toDrop = generateDropsFromTileEntity(tileEntity);
        if (!toDrop.isEmpty())
        {
            // The tile entity's stacks are left in its slots by this method.
            ItemStackHelper.dropItemsAtPos(toDrop, tileEntity.func_145831_w(), tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e);
            return true;
        }
        return false;
    }

    /**
     * Дроппит содержимое {@link net.minecraft.inventory.IInventory} в мир, если он там есть
     * @param inventory {@link net.minecraft.inventory.IInventory}
     * @return {@code true}, если из инвентаря дропнулись предметы
     */
    public static boolean dropItemsFromInventory(IInventory inventory, World world, int posX, int posY, int posZ)
    {
        List<ItemStack> toDrop = generateDropsFromInventory(inventory);
        if (!toDrop.isEmpty())
        {
            ItemStackHelper.dropItemsAtPos(toDrop, world, posX, posY, posZ);
            return true;
        }
        return false;
    }

    /**
     * Resends the player's own inventory container, e.g. after a held stack's tag was changed.
     */
    public static void updatePlayerContainer(EntityPlayer player)
    {
        ContainerUtils.sendInventoryContainer(player);
    }

    public static ItemStack addItemToPlayer(EntityPlayer player, ItemStack stack)
    {
        // On success the inventory is resent and null is returned. Otherwise the same stack object
        // is returned.
        if (player.field_71071_by.func_70441_a(stack))
        {
            ContainerUtils.sendInventoryContainer(player);
            return null;
        }
        else
        {
            return stack;
        }
    }

    public static ItemStack extractItemFromPlayer(EntityPlayer player, ItemStack item, boolean simulate)
    {
        if (item == null)
        {
            return null;
        }
        // Works on a copy, so the caller's stack is never changed. The copy is what gets returned.
        item = item.func_77946_l();

        ItemStack[] items = player.field_71071_by.field_70462_a;
        int total = 0;
        for (int i = 0; i < items.length; ++i)
        {
            // Returns as soon as enough has been collected, before any later slots are touched.
            if (total >= item.field_77994_a)
            {
                ContainerUtils.sendInventoryContainer(player);
                return item;
            }

            ItemStack entry = items[i];
            if (entry != null && ItemStackHelper.equalsStrict(entry, item))
            {
                // Takes only what is still needed from this slot. For example, wanting 10 with 7
                // already found and 5 in the slot takes 3.
                if (entry.field_77994_a >= item.field_77994_a - total)
                {
                    if (!simulate)
                    {
                        entry.field_77994_a -= item.field_77994_a - total;
                    }
                    total = item.field_77994_a;
                }
                else
                {
                    total += entry.field_77994_a;
                    if (!simulate)
                    {
                        entry.field_77994_a = 0;
                    }
                }

                if (!simulate)
                {
                    // In simulation no slot is written.
                    items[i] = entry.field_77994_a <= 0? null : entry;
                }
            }
        }

        // Returns the full requested copy when everything was found, and null when short.
        if (total >= item.field_77994_a)
        {
            ContainerUtils.sendInventoryContainer(player);
            return item;
        }

        // Not enough items found: give back what was taken
        if (!simulate && total > 0)
        {
            // The amount taken is returned through func_70441_a. The original slots are not
            // recorded, so items may land in different slots.
            item.field_77994_a = total;
            player.field_71071_by.func_70441_a(item);
            ContainerUtils.sendInventoryContainer(player);
        }

        return null;
    }
    
    /**
     * Counts only field_70462_a.
     */
    public static int countPlayerItems(EntityPlayer player, ItemStack item)
    {
        if (item == null) {
            return 0;
        }
        ItemStack[] items = player.field_71071_by.field_70462_a;

        int count = 0;

        for(ItemStack stack : items)
        {
            if(ItemStackHelper.equalsStrict(stack, item))
            {
                count += stack.field_77994_a;
            }
        }

        if(count == 0)
        {
            return 0;
        }
        // Gives the number of whole item-sized batches. For example, 70 matching items with an
        // item size of 16 gives 4.
        return Math.max((count / item.field_77994_a), 0);
    }
}
