/*
 * Container block with the same place-to-face and per-side icon behaviour as BlockCoreFacing,
 * reusing its static helpers for the facing write and the side tests. The icon fields are
 * protected, so subclasses can read or replace them after func_149651_a fills them.
 */
package ru.bravazo.simplecore.api.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.IMod;

public abstract class BlockCoreFacingContainer extends BlockCoreContainer {

    /**
     * Set per subclass in the constructor; decides whether a "_back" icon is looked up.
     */
    protected final boolean hasBackside;

    /*=========================== IIcon ==========================================*/
    protected IIcon blockIconTop;
    protected IIcon blockIconFront;
    protected IIcon blockIconBottom;
    protected IIcon blockIconBack;

    public BlockCoreFacingContainer(IMod mod, Material material, String name, boolean hasBackside) {
        super(mod, material, name);
        this.hasBackside = hasBackside;
    }

    @Override
    public void func_149689_a(World world, int posX, int posY, int posZ, EntityLivingBase placer, ItemStack itemStack) {
        // Same static facing write as the non-container block, done before the superclass call.
        BlockCoreFacing.onBlockPlacedByEntity(world, placer, posX, posY, posZ);
        super.func_149689_a(world, posX, posY, posZ, placer, itemStack);
    }


    /**
     * Returns the icon for the given side.
     * </p>
     * HINT: If there is no back texture, the back will render the side texture.
     */
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta) {
        // Top and bottom win over meta; with no back icon registered, the back falls back to the
        // side icon in field_149761_L.
        if (BlockCoreFacing.isTopSide(side)) {
            return this.blockIconTop;
        } else if (BlockCoreFacing.isBottomSide(side)) {
            return this.blockIconBottom;
        } else if (BlockCoreFacing.isFrontSide(side, meta)) {
            return this.blockIconFront;
        } else if (BlockCoreFacing.isBackSide(side, meta)) {
            return this.blockIconBack != null ? this.blockIconBack : super.field_149761_L;
        } else {
            return super.field_149761_L;
        }
    }


    /**
     * Looks up icons as func_149641_N() plus "_side", "_front", "_top", "_bottom" and, with a
     * backside, "_back".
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

}
