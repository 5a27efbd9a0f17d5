// Host stand-in: Minecraft 1.7.10 item of a block (see HOST.md).
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    public final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
        BLOCK_ITEMS.put(block, this);
    }

    public String func_77658_a() {
        return field_150939_a.func_149739_a();
    }
}
