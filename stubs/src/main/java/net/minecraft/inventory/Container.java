// Host stand-in: Minecraft 1.7.10 container: slot list, window id and plain slot clicks (see HOST.md).
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();
    public List<Object> field_75149_d = new ArrayList<>();
    public int field_75152_c;

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    /**
     * Always null here, so a shift click in a container that does not override this moves nothing;
     * Minecraft's version returns the slot's stack.
     */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return null;
    }

    /**
     * Empty here, while Minecraft compares each slot with its last copy and sends the changed ones
     * to the container's listeners.
     */
    public void func_75142_b() {
        // host: ServerPlay.sync sends the changed slots to the player's client.
    }

    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        if (inventory.func_70445_o() != null) {
            player.func_71019_a(inventory.func_70445_o(), false);
            inventory.func_70437_b(null);
        }
    }

    private static boolean sameKind(ItemStack a, ItemStack b) {
        return a.func_77973_b() == b.func_77973_b() && (!a.func_77981_g() || a.func_77960_j() == b.func_77960_j())
                && ItemStack.func_77970_a(a, b);
    }

    /**
     * Only modes 0, 1, 2 and 4 act here; any other mode does nothing and gives null, while
     * Minecraft also clones a stack for creative players (3), spreads a dragged stack (5) and
     * gathers matching items on a double click (6).
     */
    public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        ItemStack result = null;
        if (mode == 0 || mode == 1) {
            if (slotId == -999) {
                ItemStack cursor = inventory.func_70445_o();
                if (cursor != null && (button == 0 || button == 1)) {
                    if (button == 0) {
                        player.func_71019_a(cursor, true);
                        inventory.func_70437_b(null);
                    } else {
                        player.func_71019_a(cursor.func_77979_a(1), true);
                        if (cursor.field_77994_a == 0) inventory.func_70437_b(null);
                    }
                }
            } else if (mode == 1) {
                if (slotId < 0) return null;
                Slot slot = func_75139_a(slotId);
                if (slot == null || !slot.func_82869_a(player)) return null;
                for (int tries = 0; tries < 64; tries++) {
                    ItemStack moved = func_82846_b(player, slotId);
                    if (moved == null) break;
                    result = moved.func_77946_l();
                    ItemStack left = slot.func_75211_c();
                    if (left == null || left.func_77973_b() != moved.func_77973_b()) break;
                }
            } else {
                if (slotId < 0) return null;
                Slot slot = func_75139_a(slotId);
                if (slot == null) return null;
                ItemStack inSlot = slot.func_75211_c();
                ItemStack cursor = inventory.func_70445_o();
                if (inSlot != null) result = inSlot.func_77946_l();
                if (inSlot == null) {
                    if (cursor != null && slot.func_75214_a(cursor)) {
                        int amount = button == 0 ? cursor.field_77994_a : 1;
                        amount = Math.min(amount, slot.func_75219_a());
                        slot.func_75215_d(cursor.func_77979_a(amount));
                        if (cursor.field_77994_a == 0) inventory.func_70437_b(null);
                    }
                } else if (slot.func_82869_a(player)) {
                    if (cursor == null) {
                        int amount = button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2;
                        ItemStack taken = slot.func_75209_a(amount);
                        inventory.func_70437_b(taken);
                        if (inSlot.field_77994_a == 0) slot.func_75215_d(null);
                        slot.func_82870_a(player, taken);
                    } else if (slot.func_75214_a(cursor)) {
                        if (sameKind(inSlot, cursor)) {
                            int amount = button == 0 ? cursor.field_77994_a : 1;
                            int room = Math.min(slot.func_75219_a(), cursor.func_77976_d()) - inSlot.field_77994_a;
                            amount = Math.min(amount, room);
                            if (amount > 0) {
                                cursor.func_77979_a(amount);
                                inSlot.field_77994_a += amount;
                                if (cursor.field_77994_a == 0) inventory.func_70437_b(null);
                            }
                        } else if (cursor.field_77994_a <= slot.func_75219_a()) {
                            slot.func_75215_d(cursor);
                            inventory.func_70437_b(inSlot);
                        }
                    } else if (sameKind(inSlot, cursor) && cursor.func_77976_d() > 1) {
                        int amount = inSlot.field_77994_a;
                        if (amount + cursor.field_77994_a <= cursor.func_77976_d()) {
                            cursor.field_77994_a += amount;
                            slot.func_75209_a(amount);
                            if (inSlot.field_77994_a == 0) slot.func_75215_d(null);
                            slot.func_82870_a(player, cursor);
                        }
                    }
                }
                slot.func_75218_e();
            }
        } else if (mode == 2 && button >= 0 && button < 9) {
            if (slotId < 0) return null;
            Slot slot = func_75139_a(slotId);
            if (slot == null || !slot.func_82869_a(player)) return null;
            ItemStack hotbar = inventory.func_70301_a(button);
            ItemStack inSlot = slot.func_75211_c();
            if (hotbar != null && !(slot.field_75224_c == inventory || slot.func_75214_a(hotbar))) return null;
            if (inSlot != null) result = inSlot.func_77946_l();
            inventory.func_70299_a(button, inSlot);
            slot.func_75215_d(hotbar);
            if (inSlot != null) slot.func_82870_a(player, inSlot);
        } else if (mode == 4 && slotId >= 0 && inventory.func_70445_o() == null) {
            Slot slot = func_75139_a(slotId);
            if (slot != null && slot.func_75216_d() && slot.func_82869_a(player)) {
                ItemStack dropped = slot.func_75209_a(button == 0 ? 1 : slot.func_75211_c().field_77994_a);
                if (slot.func_75211_c() != null && slot.func_75211_c().field_77994_a == 0) slot.func_75215_d(null);
                slot.func_82870_a(player, dropped);
                player.func_71019_a(dropped, true);
            }
        }
        return result;
    }
}
