/*
 * Item GUI contract that ties an open GUI to a specific ItemStack through a random UUID string
 * stored in its NBT under "UUID". openGui adds that tag when it is missing, then opens the GUI at
 * int coordinates taken from the player's position. isSameItems compares two stacks by that same
 * tag.
 */
package ru.bravazo.simplecore.api.gui.item;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.gui.IGui;
import ru.bravazo.simplecore.api.util.ContainerUtils;

public interface IItemWithGui<I, C, G> extends IGui<C, G> {
    static boolean isSameItems(ItemStack first, ItemStack second) {
        // Returns false unless both stacks are non-null and their items implement IItemWithGui;
        // after that, their "UUID" strings decide.
        if (first != null && second != null && first.func_77973_b() instanceof IItemWithGui && second.func_77973_b() instanceof IItemWithGui) {
            return first.func_77942_o() && second.func_77942_o() && first.func_77978_p().func_74779_i("UUID").equals(second.func_77978_p().func_74779_i("UUID"));
        } else {
            return false;
        }
    }

    @Nullable
    I getInventory(EntityPlayer player);

    default void openGui(Object modInstance, EntityPlayer player, ItemStack itemStack, World world) {
        if (!world.field_72995_K) {
            if (!itemStack.func_77942_o()) {
                itemStack.func_77982_d(new NBTTagCompound());
            }

            // The UUID is created only once per stack, so reopening the GUI keeps the same id and
            // isSameItems keeps matching.
            if (!itemStack.func_77978_p().func_74764_b("UUID")) {
                itemStack.func_77978_p().func_74778_a("UUID", UUID.randomUUID().toString());
            }

            itemStack.field_77992_b = 5;
            ContainerUtils.sendInventoryContainer(player);
            // The player's coordinates pass through MathHelper.func_76128_c because openGui takes
            // int positions.
            this.openGui(modInstance, player, world, MathHelper.func_76128_c(player.field_70165_t), MathHelper.func_76128_c(player.field_70163_u), MathHelper.func_76128_c(player.field_70161_v));
        }

    }
}
