/*
 * Defines a held item that keeps items and exchange details in its NBT tag and opens them as an
 * inventory. getGuiContainer calls getContainer, which calls getInventory over the held stack, and
 * a null from any step passes up unchanged. createFromPlayerHolder builds a new stack holding one
 * side's prices, exchange id, date and items. On the server, right-clicking first fills a stack
 * that has no "Items" entry, so the later open finds stored items.
 */
package ru.bravazo.simplecore.mod.common.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.util.ItemStackHelper;
import ru.bravazo.simplecore.api.util.TimeUtils;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.client.gui.container.exchange.GuiContainerExchangeStorage;
import ru.bravazo.simplecore.mod.common.inventory.InventoryExchangeStorage;
import ru.bravazo.simplecore.mod.common.inventory.container.ContainerExchangeStorage;
import ru.bravazo.simplecore.mod.manager.exchange.player.PlayerHolderCommon;

public class ItemExchangeStorage extends ItemWithInventory<InventoryExchangeStorage,ContainerExchangeStorage,GuiContainerExchangeStorage> {
    public ItemExchangeStorage() {
        super("exchange_storage");
    }
    /**
     * Reads a stored string property, giving an empty Optional when the key is missing rather than
     * a default string.
     */
    public static Optional<String> getItemProperty(ItemStack stack, String prop) {
        NBTTagCompound tag = ItemStackHelper.getPreparedTagCompound(stack);
        if(!tag.func_74764_b(prop)) return Optional.empty();
        return Optional.of(tag.func_74779_i(prop));
    }

    @Nullable
    @Override
    public InventoryExchangeStorage getInventory(EntityPlayer player) {
        ItemStack stack = player.func_70694_bm();
        // Null and type checks make a different held item yield null instead of an inventory over
        // another item's NBT.
        if(stack!=null && stack.func_77973_b() instanceof ItemExchangeStorage) {
            return new InventoryExchangeStorage(player.field_71071_by, stack);
        }
        return null;
    }

    @Nullable
    @Override
    public ContainerExchangeStorage getContainer(EntityPlayer player, World world, int x, int y, int z) {
        InventoryExchangeStorage inventory = getInventory(player);
        if(inventory!=null){
            return new ContainerExchangeStorage(inventory);
        }
        return null;
    }

    @Nullable
    @Override
    public GuiContainerExchangeStorage getGuiContainer(EntityPlayer player, World world, int x, int y, int z) {
        // Goes through getContainer, so a missing or foreign held stack gives null here too.
        ContainerExchangeStorage container = getContainer(player, world, x, y, z);
        if(container!=null) return new GuiContainerExchangeStorage(container);
        return null;
    }
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        // The lines are added before the superclass call, so they appear above any tooltip lines
        // the superclass adds.
        list.add("Рюкзак самоуничтожится, после");
        list.add("извлечения всех предметов.");
        list.add("Он выдается только во время обменов");
        list.add("между игроками (команда: /trade)");

        super.func_77624_a(itemStack, player, list, advanced);
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // The repair runs only when the world flag is false and the stack is invalid, and it runs
        // before the superclass call so that call sees the filled tag.
        if(!world.field_72995_K && isInvalid(stack)){
            createEmpty(stack);
        }
        return super.func_77659_a(stack, world, player);
    }

    protected boolean isInvalid(ItemStack stack){
        // A stack counts as invalid only when it has no tag or its tag lacks "Items". Other keys
        // such as Price are not checked.
        if(!stack.func_77942_o() || !stack.func_77978_p().func_74764_b("Items")) { return true; }
        return false;
    }
    // Fills a stack without stored items with placeholder exchange data
    private void createEmpty(ItemStack stack){
        NBTTagCompound tag = ItemStackHelper.getPreparedTagCompound(stack);
        // Checking again here means existing items are never overwritten, even if this method is
        // called on a valid stack.
        if(!tag.func_74764_b("Items")) {
            tag.func_74778_a("Opponent", "SamplePlayer");
            tag.func_74778_a("OpponentPrice", "20");
            tag.func_74778_a("ExchangeId", UUID.randomUUID().toString());
            tag.func_74778_a("Price", "10");
            tag.func_74778_a("UUID", UUID.randomUUID().toString());
            tag.func_74778_a("Date", TimeUtils.toDateTime(System.currentTimeMillis()));
            ItemStackHelper.saveAllItems(tag, new ItemStack[]{new ItemStack(Item.func_150899_d(1), 1)});
        }
    }

    public ItemStack createFromPlayerHolder(PlayerHolderCommon holder){
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("Opponent", holder.getPlayerName());
        // OpponentPrice comes from the other holder in the same exchange, while Price comes from
        // this holder.
        tag.func_74778_a("OpponentPrice", holder.getExchange().getPlayerHolderOpponent(holder.getPlayer()).getPrice().toString());
        tag.func_74778_a("Price", holder.getPrice().toString());
        tag.func_74778_a("ExchangeId", holder.getExchange().getUniqueID().toString());
        tag.func_74778_a("Date", TimeUtils.toDateTime(System.currentTimeMillis()));
        // Each stack gets its own random UUID, while both stacks made from one exchange share the
        // same ExchangeId.
        tag.func_74778_a("UUID", UUID.randomUUID().toString());
        ItemStackHelper.saveAllItems(tag, holder.getInventory().extractItemsToList());

        // The tag is attached after construction to a stack of count 1.
        ItemStack stack = new ItemStack(SimpleCore.getInstance().getRegistry().getItemExchangeStorage(), 1);
        stack.func_77982_d(tag);
        return stack;
    }
}
