/*
 * Block that turns to face whoever places it and picks a different icon per side. On placement the
 * placer's field_70177_z becomes a facing value 0–3, which is passed to world.func_72921_c for the
 * block's position. When an icon is asked for, the side and meta select top, bottom, front, back
 * or side. The static helpers are shared with the container variant, and func_149651_a must run on
 * the client before icons are read, since every icon field starts null.
 */
package ru.bravazo.simplecore.api.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.IMod;

public class BlockCoreFacing extends BlockCore {
    /**
     * When false no back icon is registered, so blockIconBack stays null and the back shows the
     * side icon.
     */
    private final boolean hasBackside;
    private IIcon blockIconTop;
    private IIcon blockIconFront;
    private IIcon blockIconBottom;
    private IIcon blockIconBack;


    public BlockCoreFacing(IMod mod, Material material, String name, boolean hasBackside) {
        super(mod, material, name);
        this.hasBackside = hasBackside;
    }

    @Override
    public void func_149689_a(World world, int posX, int posY, int posZ, EntityLivingBase placer, ItemStack itemStack) {
        // Writes the facing before handing off to the superclass implementation.
        onBlockPlacedByEntity(world, placer, posX, posY, posZ);
        super.func_149689_a(world, posX, posY, posZ, placer, itemStack);
    }


    /**
     * Отдаём иконку в зависимости от стороны
     * Передняя/Задняя/Боковые/Топ/Боттом
     */
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta) {
        // Top and bottom are tested first, so they ignore meta; a meta outside 0–3 matches no
        // front or back and gets the side icon.
        if (isTopSide(side)) {
            return this.blockIconTop;
        } else if (isBottomSide(side)) {
            return this.blockIconBottom;
        } else if (isFrontSide(side, meta)) {
            return this.blockIconFront;
        } else if (isBackSide(side, meta)) {
            return this.blockIconBack != null ? this.blockIconBack : super.field_149761_L;
        } else {
            return super.field_149761_L;
        }
    }


    /**
     * Registers the icons for all sides.
     * HINT: If there is no back texture, the back will render the side texture.
     */
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister register) {
        //Sides
        super.field_149761_L = register.func_94245_a(this.func_149641_N() + "_side");
        //Front
        this.blockIconFront = register.func_94245_a(this.func_149641_N() + "_front");
        //Other
        this.blockIconTop = register.func_94245_a(this.func_149641_N() + "_top");
        this.blockIconBottom = register.func_94245_a(this.func_149641_N() + "_bottom");
        //Back
        if (this.hasBackside) {
            this.blockIconBack = register.func_94245_a(this.func_149641_N() + "_back");
        }
    }





    /*=========================== METHODS ==========================================*/
    public static boolean isTopSide(final int side) {
        return side == 1;
    }

    public static boolean isBottomSide(final int side) {
        return side == 0;
    }


    /**
     * Each facing 0–3 maps to exactly one front side: 2→2, 3→5, 0→3, 1→4; sides 0 and 1 never
     * match.
     */
    public static boolean isFrontSide(final int side, final int meta) {
        return (meta == 2 && side == 2) || (meta == 3 && side == 5) ||
                (meta == 0 && side == 3) || (meta == 1 && side == 4);
    }


    /**
     * Pairs each meta with the side opposite its front in isFrontSide; for example meta 2 has
     * front 2 and back 3.
     */
    public static boolean isBackSide(final int side, final int meta) {
        return (meta == 2 && side == 3) || (meta == 3 && side == 4) ||
                (meta == 0 && side == 2) || (meta == 1 && side == 5);
    }


    public static void onBlockPlacedByEntity(World world, EntityLivingBase placer, int posX, int posY, int posZ) {
        world.func_72921_c(posX, posY, posZ, getFacingFromEntity(placer), 2);
    }


    public static int getFacingFromEntity(EntityLivingBase entity) {
        // The & 3 keeps the result in 0–3 even for negative or large values; for example 90 gives
        // 90*4/360+2.5 = 3.5 before MathHelper.func_76128_c.
        return MathHelper.func_76128_c(entity.field_70177_z * 4F / 360F + 2.5D) & 3;
    }
}
