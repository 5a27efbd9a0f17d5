// Host stand-in: Minecraft 1.7.10 creative tab: a label and an icon item (see HOST.md).
package net.minecraft.creativetab;

import net.minecraft.item.Item;

public abstract class CreativeTabs {
    private final String field_78034_o;

    public CreativeTabs(String label) {
        this.field_78034_o = label;
    }

    public String func_78013_b() {
        return field_78034_o;
    }

    public abstract Item func_78016_d();
}
