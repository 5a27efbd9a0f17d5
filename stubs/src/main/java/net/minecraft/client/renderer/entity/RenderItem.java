// Host stand-in: Minecraft 1.7.10 item renderer with Forge's dropped-item hooks (see HOST.md).
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;

public class RenderItem {
    public boolean shouldBob() {
        return true;
    }

    public boolean shouldSpreadItems() {
        return true;
    }

    public byte getMiniBlockCount(ItemStack stack, byte original) {
        return original;
    }

    public byte getMiniItemCount(ItemStack stack, byte original) {
        return original;
    }

    /** Draws a dropped item entity; the stand-in draws nothing. */
    public void func_76986_a(EntityItem entity, double x, double y, double z, float yaw, float partialTicks) {
    }
}
