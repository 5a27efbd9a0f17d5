// Host stand-in: Minecraft 1.7.10 ore block (see HOST.md).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockOre extends Block {
    public BlockOre() {
        super(Material.field_151576_e);
    }
}
