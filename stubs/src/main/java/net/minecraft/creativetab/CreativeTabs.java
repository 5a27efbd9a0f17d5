// Host stand-in: Minecraft 1.7.10 creative tab: its icon item (see HOST.md).
package net.minecraft.creativetab;

import net.minecraft.item.Item;

public abstract class CreativeTabs {
    public CreativeTabs(String label) {
    }

    public abstract Item func_78016_d();
}
