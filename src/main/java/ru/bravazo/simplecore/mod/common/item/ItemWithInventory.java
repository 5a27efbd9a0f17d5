/*
 * Base for single items that carry their own inventory and open a GUI when used. Using the item
 * calls openGui, and subclasses supply the inventory, container and GUI object through the three
 * abstract methods. The stored contents are a list under the "Items" key of the stack's tag
 * compound. The static helpers turn that list into name-and-total lines, which the client tooltip
 * shows while Shift is held.
 */
package ru.bravazo.simplecore.mod.common.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.gui.item.IItemWithGui;
import ru.bravazo.simplecore.api.inventory.InventoryCoreForItem;
import ru.bravazo.simplecore.api.inventory.container.ContainerCoreForItem;
import ru.bravazo.simplecore.api.item.ItemCore;
import ru.bravazo.simplecore.api.util.ItemStackHelper;
import ru.bravazo.simplecore.api.util.KeyboardUtils;
import ru.bravazo.simplecore.mod.SimpleCore;

public abstract class ItemWithInventory<I extends InventoryCoreForItem, C extends ContainerCoreForItem<I>, G> extends ItemCore implements IItemWithGui<I, C, G> {

    /**
     * GUI id set through setGuiId and returned by getGuiId; it stays 0 until something sets it.
     */
    private int guiId;

    @Override
    public void setGuiId(int guiId) {
        this.guiId = guiId;
    }

    @Override
    public int getGuiId() {
        return guiId;
    }

    /**
     * Registers under the SimpleCore instance with the given name and disables repair, and the
     * three calls that follow are fixed settings that every subclass inherits.
     */
    public ItemWithInventory(String name){
        super(SimpleCore.getInstance(), name);
        this.setNoRepair();
        this.func_77656_e(0);
        this.func_77625_d(1);
        this.func_77627_a(false);
    }

    public static List<String> getItemsInformation(ItemStack itemStack, boolean withId){
        // A null stack, or one whose item is not an ItemWithInventory, gets the shared immutable
        // empty list without any tag being read.
        if (itemStack == null || !(itemStack.func_77973_b(   ) instanceof ItemWithInventory)) return Collections.emptyList();
        return getItemsInformation(ItemStackHelper.getPreparedTagCompound(itemStack), withId);
    }
    public static List<String> getItemsInformation(NBTTagCompound tagCompound, boolean withId){
        // Entries are keyed by display name, so stacks in different slots merge: two slots of one
        // item holding 32 and 16 give the single line "* Name x 48". LinkedHashMap keeps the order
        // in which each name first appears.
        Map<String, Integer> inventoryContents = new LinkedHashMap<>();
        NBTTagList inventoryTagList = tagCompound.func_150295_c("Items", 10);
        for (int i = 0; i < inventoryTagList.func_74745_c(); i++) {
            NBTTagCompound itemStackCompound = inventoryTagList.func_150305_b(i);
            if (itemStackCompound != null){
                ItemStack slotItemStack = ItemStack.func_77949_a(itemStackCompound);
                // Compounds that do not turn into a stack are skipped.
                if (slotItemStack != null){
                    String itemDisplayName = slotItemStack.func_82833_r();
                    if (withId)
                        itemDisplayName += " (" + Item.func_150891_b(slotItemStack.func_77973_b()) + (slotItemStack.func_77960_j() > 0 ? ":" + slotItemStack.func_77960_j() : "") + ")";
                    inventoryContents.put(itemDisplayName, inventoryContents.getOrDefault(itemDisplayName, 0) + slotItemStack.field_77994_a);
                }
            }
        }
        // An empty or missing list returns the shared immutable empty list, so callers must not
        // add to the result.
        if (inventoryContents.isEmpty()) return Collections.emptyList();
        List<String> itemsInformation = new ArrayList<>();
        inventoryContents.forEach((item, amount) -> itemsInformation.add("* " + item + " x " + amount));
        return itemsInformation;
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List tooltip, boolean advanced){
        // Stacks without a tag compound add no tooltip lines.
        if (!itemStack.func_77942_o()) return;
        if (itemStack.func_77978_p().func_74764_b("Items")){
            tooltip.add("");
            if (!KeyboardUtils.isLeftOrRightShiftPressed()) tooltip.add("§f§oНажмите Shift, чтобы узнать что внутри");
            else {
                tooltip.add("§f§oВнутри находится:");
                // The "* " prefix and " x " separator built by getItemsInformation are replaced
                // with colour-coded versions, so both methods must keep that exact format.
                getItemsInformation(itemStack.func_77978_p(), false).forEach((itemInformation) -> tooltip.add(itemInformation.replace("* ", "§6* §7").replace(" x ", "§e x ")));
            }
        }
    }

    /**
     * Using the item opens its GUI and hands back the same stack unchanged.
     */
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player){
        openGui(SimpleCore.getInstance(), player, itemStack, world);
        return itemStack;
    }

    /**
     * Each factory may return null.
     */
    @Nullable
    public abstract I getInventory(EntityPlayer entityPlayer);

    @Nullable
    public abstract C getContainer(EntityPlayer player, World world, int x, int y, int z);

    @Nullable
    public abstract G getGuiContainer(EntityPlayer player, World world, int x, int y, int z);

}
