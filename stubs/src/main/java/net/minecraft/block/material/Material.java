// Host stand-in: Minecraft 1.7.10 block materials (see HOST.md).
package net.minecraft.block.material;

/**
 * Materials here carry no properties, where Minecraft's carry a map colour and flags such as
 * solidity.
 */
public class Material {
    public static final Material field_151579_a = new Material();
    public static final Material field_151576_e = new Material();
    public static final Material field_151575_d = new Material();
    public static final Material field_151592_s = new Material();
}
