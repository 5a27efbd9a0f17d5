/*
 * Base container that filters slot clicks and moves stacks between two slot regions. A click is
 * refused with null when func_75145_c fails for the player or canInteractWithSlot rejects the
 * slot; otherwise the superclass handles it. func_82846_b treats the last 36 slots as one region
 * and all earlier slots as the other, and moves a stack across through func_75135_a, which tops up
 * matching stacks before it falls back to an empty slot.
 */
package ru.bravazo.simplecore.api.inventory.container;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Контейнер для всех нужд
 */
public abstract class ContainerCore extends Container {

    @Override
    public ItemStack func_75144_a(int id, int mouseButton, int clickType, EntityPlayer player) {
        if (!this.func_75145_c(player)) {
            return null;
        } else {
            // Ids outside the slot list, such as negative ones, skip the slot check and go
            // straight to the superclass.
            if (id >= 0 && id < super.field_75151_b.size()) {
                Slot slot = this.func_75139_a(id);
                // The stack checked is the one the player holds through field_71071_by, if any,
                // otherwise the slot's own stack, so it can be null.
                ItemStack item = (player.field_71071_by.func_70445_o() == null ? slot.func_75211_c() : player.field_71071_by.func_70445_o());
                if (!this.canInteractWithSlot(slot, item)) {
                    return null;
                }
            }

            return super.func_75144_a(id, mouseButton, clickType, player);
        }
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int id) {
        if (!this.func_75145_c(player)) {
            return null;
        } else {
            ItemStack stackTransfer = null;
            Slot slot = this.func_75139_a(id);
            if (slot != null && slot.func_75216_d()) {
                ItemStack stackInSlot = slot.func_75211_c();
                stackTransfer = stackInSlot.func_77946_l();
                // With 45 slots, range is 9: ids 0 to 8 merge into 9..44 starting from the end,
                // and ids 9 to 44 merge into 0..8 starting from the front.
                int range = super.field_75151_b.size() - 36;
                if (id < range) {
                    if (!this.func_75135_a(stackInSlot, range, super.field_75151_b.size(), true)) {
                        return null;
                    }
                } else if (!this.func_75135_a(stackInSlot, 0, range, false)) {
                    return null;
                }

                if (stackInSlot.field_77994_a == 0) {
                    slot.func_75215_d(null);
                } else {
                    slot.func_75218_e();
                }

                // The copy taken before the merge still has the old field_77994_a, so an equal
                // value means nothing moved, and null is returned instead of the copy.
                if (stackInSlot.field_77994_a == stackTransfer.field_77994_a) {
                    return null;
                }

                slot.func_82870_a(player, stackInSlot);
            }

            return stackTransfer;
        }
    }

    protected boolean func_75135_a(ItemStack stackMerged, int indexFrom, int indexTo, boolean reversed) {
        boolean merged = false;
        int index = (reversed ? indexTo - 1 : indexFrom);
        // When func_77985_e is false, the first pass is skipped and the stack can only go into an
        // empty slot.
        if (stackMerged.func_77985_e()) {
            while (stackMerged.field_77994_a > 0 && (!reversed && index < indexTo || reversed && index >= indexFrom)) {
                Slot slot = (Slot) super.field_75151_b.get(index);
                ItemStack stack = slot.func_75211_c();
                if (stack != null && stack.func_77973_b() == stackMerged.func_77973_b() && (!stackMerged.func_77981_g() || stackMerged.func_77960_j() == stack.func_77960_j()) && ItemStack.func_77970_a(stackMerged, stack)) {
                    int combined = stack.field_77994_a + stackMerged.field_77994_a;
                    // With a limit of 64: a slot holds 50 and 10 arrive, so combined is 60, the
                    // slot gets 60 and the incoming stack drops to 0. With 20 arriving, combined
                    // is 70, so the incoming stack drops by 14 to 6 and the slot fills to 64.
                    if (combined <= stackMerged.func_77976_d()) {
                        stackMerged.field_77994_a = 0;
                        stack.field_77994_a = combined;
                        slot.func_75218_e();
                        merged = true;
                    } else if (stack.field_77994_a < stackMerged.func_77976_d()) {
                        stackMerged.field_77994_a -= stackMerged.func_77976_d() - stack.field_77994_a;
                        stack.field_77994_a = stackMerged.func_77976_d();
                        slot.func_75218_e();
                        merged = true;
                    }
                }

                if (reversed) {
                    --index;
                } else {
                    ++index;
                }
            }
        }

        // Any remainder is copied whole into the first empty slot whose func_75214_a accepts it,
        // scanning in the same direction. The incoming field_77994_a is then set to 0.
        if (stackMerged.field_77994_a > 0) {
            if (reversed) {
                index = indexTo - 1;
            } else {
                index = indexFrom;
            }

            while ((!reversed && (index < indexTo)) || (reversed && (index >= indexFrom))) {
                Slot slot = (Slot) super.field_75151_b.get(index);
                ItemStack stack = slot.func_75211_c();
                if (stack == null && slot.func_75214_a(stackMerged)) {
                    slot.func_75215_d(stackMerged.func_77946_l());
                    slot.func_75218_e();
                    stackMerged.field_77994_a = 0;
                    merged = true;
                    break;
                }

                if (reversed) {
                    --index;
                } else {
                    ++index;
                }
            }
        }

        return merged;
    }

    /**
     * By default every slot is allowed. Subclasses override this to refuse clicks; stack is null
     * when neither the player nor the slot holds one.
     */
    public boolean canInteractWithSlot(Slot slot, @Nullable ItemStack stack){
        return true;
    }
}
