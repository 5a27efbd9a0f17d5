package ru.bravazo.simplecore.api.block;

import javax.annotation.Nonnull;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.IMod;
import ru.bravazo.simplecore.api.renderer.tileentity.IHasTileRendererModel;
import ru.bravazo.simplecore.api.tile.TileEntityCore;

/**
 * Это основной блок для блок с моделью вращения.
 */
public abstract class BlockCoreFacingContainerModel extends BlockCoreFacingContainer implements IHasTileRendererModel {


    /**
     * Model blocks never register a back icon, so hasBackside is always false.
     */
    public BlockCoreFacingContainerModel(IMod mod, Material material, String name) {
        super(mod, material, name, false);
    }

    /*=========================== Block ==========================================*/

    public boolean func_149662_c() {
        return false;
    }


    public int func_149645_b() {
        // -1 keeps the standard block renderer from drawing this block; the model comes from the
        // tile renderer.
        return -1;
    }


    public boolean func_149686_d() {
        return false;
    }


    /*=========================== BlockContainer ==========================================*/

    /**
     * Возвращает текстуру в любом случае.
     * Мол приходи за текстурой, всегда мы тебе отдадим
     *
     * @param side Int of side
     * @param meta metaData of block to variate
     */
    @Override
    public IIcon func_149691_a(int side, int meta) {
        // Gives the same icon for every side and metadata value.
        return super.field_149761_L;
    }


    @Override
    public void func_149651_a(IIconRegister register) {
        // Registered under the bare texture name, with no "_side" or other suffix.
        super.field_149761_L = register.func_94245_a(this.func_149641_N());
    }


    /*=========================== Методы CORE ==========================================*/

    /**
     * Создаёт новую {@link TileEntityCore} для этого блоков
     *
     * @param world Игровой мир
     * @param meta  Текущие метаданные для блока
     */
    public abstract TileEntityCore createNewTileEntity(World world, int meta);

    @Override
    abstract public @Nonnull Class getSpecialRendererClass();
    @Override
    abstract public @Nonnull String getModelName();

    /**
     * Returns a new instance of a block's tile entity class.
     *
     * @param world The world.
     * @param meta  Current metadata for the block
     * @return A new TileEntity object for this block
     */
    public TileEntity func_149915_a(World world, int meta) {
        // Delegates here so subclasses only implement createNewTileEntity, which returns a
        // TileEntityCore.
        return createNewTileEntity(world, meta);
    }


}
