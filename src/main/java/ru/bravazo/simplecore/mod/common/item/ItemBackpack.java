/*
 * Defines a backpack item whose stack tag records an owner, a lock flag and a tint colour. The
 * first server-side right-click claims an unowned stack: it sets the clicking player as owner,
 * locks it and rolls a random colour. Later clicks refuse to open a locked backpack for non-owners
 * lacking the "group.headmoder" permission; otherwise the parent class opens it. The inventory,
 * container and GUI are built in a chain from the held stack, each returning null when the
 * previous step does. The tooltip and the second render layer show the stored owner, lock state
 * and colour.
 */
package ru.bravazo.simplecore.mod.common.item;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.chat.ChatHelper;
import ru.bravazo.simplecore.api.chat.chat.MessageType;
import ru.bravazo.simplecore.api.inventory.InventoryCoreForItem;
import ru.bravazo.simplecore.api.renderer.color.IHasItemColorRenderer;
import ru.bravazo.simplecore.api.state.LockState;
import ru.bravazo.simplecore.api.state.OwnerState;
import ru.bravazo.simplecore.api.util.InventoryUtils;
import ru.bravazo.simplecore.api.util.ItemStackHelper;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.client.gui.container.GuiContainerBackpack;
import ru.bravazo.simplecore.mod.common.inventory.InventoryBackpack;
import ru.bravazo.simplecore.mod.common.inventory.container.ContainerBackpack;

public class ItemBackpack extends ItemWithInventory<InventoryCoreForItem, ContainerBackpack, GuiContainerBackpack>
        implements IHasItemColorRenderer {

    /**
     * Blink state lives on the item instance, not in any stack, so every white backpack rendered
     * through this instance blinks in step.
     */
    private int blinkColor = 0xffffff;
    private long blinkColorChangedAt = 0L;

    public ItemBackpack() {
        super("backpack");
    }

    public OwnerState getOwnerState(ItemStack stack) {
        return new OwnerState(ItemStackHelper.getPreparedTagCompound(stack));
    }

    /**
     * The id that IItemWithGui gives the stack when its screen opens.
     */
    public String getUUID(ItemStack stack) {
        return ItemStackHelper.getPreparedTagCompound(stack).func_74779_i("UUID");
    }

    public static boolean isOwner(ItemStack stack, EntityPlayer player) {
        return !new OwnerState(ItemStackHelper.getPreparedTagCompound(stack)).isNonOwner(player);
    }

    public LockState getLockState(ItemStack stack) {
        return new LockState(ItemStackHelper.getPreparedTagCompound(stack));
    }

    public boolean isAccessDenied(EntityPlayer player, OwnerState ownerState, LockState lockState) {
        return lockState.isLocked() && ownerState.isNonOwner(player)
                && !SimpleCore.getInstance().getIntegrationManager().hasPermission(player, "group.headmoder");
    }

    public int getColor(ItemStack stack) {
        NBTTagCompound nbt = ItemStackHelper.getPreparedTagCompound(stack);
        // A missing "color" key and a stored 0xffffff both take the blinking branch below.
        int color = nbt.func_74764_b("color") ? nbt.func_74762_e("color") : 0xffffff;

        if(color == 0xffffff) {
            long currentTime = System.currentTimeMillis();
            // The colour flips only once more than 1000 ms have passed. On the first call, at time
            // t, the stamp is still 0, so it becomes t and the colour becomes 0xefdc91; a call at
            // t+500 keeps it; a call at t+1001 switches back to white.
            if(blinkColorChangedAt == 0L || currentTime - blinkColorChangedAt > 1000L) {
                blinkColorChangedAt = currentTime;
                blinkColor = blinkColor == 0xffffff ? 0xefdc91 : 0xffffff;
            }
            return blinkColor;
        }

        return color;
    }

    public void setColor(ItemStack stack, int color) {
        NBTTagCompound nbt = ItemStackHelper.getPreparedTagCompound(stack);
        nbt.func_74768_a("color", color);
    }

    public void generateColor(ItemStack stack) {
        // The bound 256*256*256 gives a value from 0 to 0xFFFFFF; rolling exactly 0xFFFFFF leaves
        // the backpack blinking like an uncoloured one.
        setColor(stack, field_77697_d.nextInt(256 * 256 * 256));
    }

    @Override
    @Nonnull
    public ItemStack func_77659_a(@Nonnull ItemStack itemStack, @Nonnull World world,
            @Nonnull EntityPlayer player) {
        // Claiming and the access check happen only on the server; the client always falls through
        // to the parent call.
        if(!world.field_72995_K) {
            // Always the held stack, not the itemStack argument, matching the stack getInventory
            // reads.
            ItemStack stack = player.func_70694_bm();
            OwnerState ownerState = getOwnerState(stack);
            LockState lockState = getLockState(stack);

            // Runs only for an unclaimed stack, so a later click never changes its owner, lock or
            // colour.
            if(ownerState.isEmpty()) {
                ownerState.setOwner(player);
                ownerState.writeToNBT(stack.func_77978_p());
                lockState.setLocked(true);
                lockState.writeToNBT(stack.func_77978_p());
                this.generateColor(stack);
                // Pushes the changed tag to the player's open container so the client sees the new
                // owner and colour.
                InventoryUtils.updatePlayerContainer(player);
            }

            if(this.isAccessDenied(player, ownerState, lockState)) {
                ChatHelper.sendMessage(player, MessageType.ERROR,
                        "Вы не можете открыть сумку игрока %s, он заблокировал к ней доступ.", ownerState.getName());
                // Returning before the parent call is what keeps the backpack from opening.
                return stack;
            }
        }
        return super.func_77659_a(itemStack, world, player);
    }

    @Nullable
    @Override
    public InventoryBackpack getInventory(EntityPlayer player) {
        ItemStack stack = player.func_70694_bm();
        // Null when the held item is not a backpack; the container and GUI factories below pass
        // that null on instead of building anything.
        return stack.func_77973_b() instanceof ItemBackpack ? new InventoryBackpack(player.field_71071_by, stack) : null;
    }

    @Nullable
    @Override
    public ContainerBackpack getContainer(EntityPlayer player, World world, int x, int y, int z) {
        InventoryBackpack inventory = getInventory(player);
        return inventory != null ? new ContainerBackpack(inventory) : null;
    }

    @Override
    @Nullable
    public GuiContainerBackpack getGuiContainer(EntityPlayer player, World world, int x, int y, int z) {
        ContainerBackpack container = getContainer(player, world, x, y, z);
        return container != null ? new GuiContainerBackpack(container) : null;
    }

    @Override
    public void func_77624_a(@Nonnull ItemStack stack, @Nullable EntityPlayer player, @Nonnull List tooltip,
            boolean advanced) {
        OwnerState ownerState = getOwnerState(stack);

        // Unowned stacks show only the two localized hint lines and skip the parent's tooltip
        // lines.
        if(ownerState.isEmpty()) {
            tooltip.add(I18n.func_135052_a("lore.backpack.not_owned.line.0"));
            tooltip.add(I18n.func_135052_a("lore.backpack.not_owned.line.1"));
            return;
        }

        LockState lockState = getLockState(stack);

        tooltip.add(EnumChatFormatting.GRAY + "Владелец: " + EnumChatFormatting.YELLOW + ownerState.getName());
        tooltip.add(EnumChatFormatting.GRAY + "Доступ: " + (lockState.isLocked() ?
                EnumChatFormatting.RED + "Заблокирован" : EnumChatFormatting.GREEN + "Разблокирован"));
        // The blank line separates owner and lock info from the lines the parent adds.
        tooltip.add("");
        super.func_77624_a(stack, player, tooltip, advanced);
    }

    /**
     * Two render passes, so that pass 1 draws tint layer 1.
     */
    @Override
    public boolean func_77623_v() {
        return true;
    }

    @Override
    public int func_82790_a(ItemStack stack, int pass) {
        return colorMultiplier(stack, pass);
    }

    @Override
    public int colorMultiplier(@Nonnull ItemStack stack, int tintIndex) {
        // Only tint layer 1 takes the backpack colour; every other layer gets 0xffffff, which
        // leaves it untinted.
        if(tintIndex == 1) {
           return getColor(stack);
        }
        return 0xffffff;
    }

}
