// Host stand-in: Minecraft 1.7.10 player's own inventory container: main rows (9..35) then hotbar (0..8) (see HOST.md).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

/**
 * Holds only the 36 main and hotbar slots, without Minecraft's crafting and armor slots, so its
 * slot numbers differ from Minecraft's.
 */
public class ContainerPlayer extends Container {
    public ContainerPlayer(InventoryPlayer inventory) {
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                func_75146_a(new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            func_75146_a(new Slot(inventory, i, 8 + i * 18, 142));
        }
    }

    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
