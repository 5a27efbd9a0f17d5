/*
 * Defines the trade station block, a facing container with a special tile renderer that creates a
 * TileEntityTradeStation for each placed block. When a player places it, that player is recorded
 * as the owner. Activation opens either a settings GUI or a purchase GUI. Breaking the block drops
 * the stored stacks before the parent's break handling runs, and the redstone output mirrors the
 * tile entity's power component. The handlers look up the tile entity through
 * TileEntityUtils.getTileEntityOptional. When there is no TileEntityTradeStation at the position,
 * placement stores nothing, activation returns false, no stacks drop and the power level is 0.
 */
package ru.bravazo.simplecore.mod.common.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.block.BlockCoreFacingContainer;
import ru.bravazo.simplecore.api.renderer.tileentity.IHasTileRenderer;
import ru.bravazo.simplecore.api.util.EntityUtils;
import ru.bravazo.simplecore.api.util.ItemStackHelper;
import ru.bravazo.simplecore.api.util.TileEntityUtils;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.client.renderer.tile.TradeStationRenderer;
import ru.bravazo.simplecore.mod.common.inventory.container.ContainerTradeStationPurchase;
import ru.bravazo.simplecore.mod.common.inventory.container.ContainerTradeStationSettings;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;

public class BlockTradeStation extends BlockCoreFacingContainer implements IHasTileRenderer<TradeStationRenderer> {

    public BlockTradeStation() {
        super(SimpleCore.getInstance(), Material.field_151575_d, "trade_station", false);
        func_149672_a(field_149777_j);
        func_149715_a(0.9F);
        func_149711_c(0.9F);
    }


    @Nonnull
    @Override
    @SideOnly(Side.CLIENT)
    public Class<TradeStationRenderer> getSpecialRendererClass() {
        return TradeStationRenderer.class;
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return new TileEntityTradeStation();
    }

    @Override
    public void func_149689_a(World world, int posX, int posY, int posZ, EntityLivingBase placer, ItemStack itemStack) {
        super.func_149689_a(world, posX, posY, posZ, placer, itemStack);
        // The owner is set only when the placer really is an EntityPlayer. For any other
        // EntityLivingBase, or when no TileEntityTradeStation is found, the owner is left as it
        // was.
        TileEntityUtils.getTileEntityOptional(world, posX, posY, posZ, TileEntityTradeStation.class).map(TileEntityTradeStation::getOwner).ifPresent(owner -> EntityUtils.optionalCast(EntityPlayer.class, placer).ifPresent(owner::setPlayer));
    }

    @Override
    public boolean func_149727_a(World world, int posX, int posY, int posZ, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        ItemStack heldItemStack = player.func_70694_bm();
        // Holding an ItemBlock whose block is a BlockTradeStationCap and using side 1 makes this
        // handler return false before any GUI or tile entity logic. Any other held item, or any
        // other side, falls through to the normal handling.
        if (heldItemStack != null && side == 1 && heldItemStack.func_77973_b() instanceof ItemBlock)
            if (((ItemBlock) heldItemStack.func_77973_b()).field_150939_a instanceof BlockTradeStationCap)
                return false;
        // The result is false when the tile entity is missing, or when the station reports
        // isAlreadyUsed on the server branch. Otherwise it is true, including on the branch where
        // world.field_72995_K is true and nothing is opened.
        return TileEntityUtils.getTileEntityOptional(world, posX, posY, posZ, TileEntityTradeStation.class).map(tileEntity -> {
            if (!world.field_72995_K) {
                if (tileEntity.isAlreadyUsed()) {
                    player.func_146105_b(new ChatComponentTranslation("message.trade_station.already_used"));
                    return false;
                } else {
                    // A player for whom hasInventoryAccess is true and func_70093_af is false gets
                    // the settings GUI. Everyone else gets the purchase GUI, including a player
                    // with access when func_70093_af is true.
                    if (tileEntity.hasInventoryAccess(player) && !player.func_70093_af())
                        SimpleCore.getInstance().getGuiManager().getGui(ContainerTradeStationSettings.GuiTradeStationSettings.class).openGui(SimpleCore.getInstance(), player, world, posX, posY, posZ);
                    else
                        SimpleCore.getInstance().getGuiManager().getGui(ContainerTradeStationPurchase.GuiTradeStationPurchase.class).openGui(SimpleCore.getInstance(), player, world, posX, posY, posZ);
                }
            }
            return true;
        }).orElse(false);
    }

    @Override
    public void func_149749_a(World world, int posX, int posY, int posZ, Block block, int meta) {
        TileEntityUtils.getTileEntityOptional(world, posX, posY, posZ, TileEntityTradeStation.class).ifPresent(tileEntity -> {

            // The bound stops one short of the slot count, so the last slot never drops: with 10
            // slots, only slots 0 to 8 are checked. Null stacks and stacks whose field_77994_a is
            // not positive are skipped.
            for (int i = 0; i < tileEntity.getInventory().func_70302_i_() - 1; ++i) {
                ItemStack stack = tileEntity.getInventory().func_70301_a(i);
                if (stack != null && stack.field_77994_a > 0)
                    ItemStackHelper.dropItemAtPos(stack, world, tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e);

            }
            // Runs only when the tile entity was found, after all drops have been spawned.
            world.func_147453_f(posX, posY, posZ, block);
        });
        // Runs whether or not a tile entity was found, and always after the drops.
        super.func_149749_a(world, posX, posY, posZ, block, meta);
    }

    @Override
    public boolean func_149744_f() {
        return true;
    }

    @Override
    public boolean canConnectRedstone(IBlockAccess world, int posX, int posY, int posZ, int side) {
        // Returns true for every side and position, without consulting the tile entity.
        return true;
    }

    @Override
    public int func_149709_b(IBlockAccess world, int posX, int posY, int posZ, int side) {
        // The output is either 15 or 0, with no levels in between, and the side argument is
        // ignored.
        return TileEntityUtils.getTileEntityOptional(world, posX, posY, posZ, TileEntityTradeStation.class).map(tileEntity -> tileEntity.getPowerComponent().isPowered() ? 15 : 0).orElse(0);
    }

    @Override
    public int func_149748_c(IBlockAccess world, int posX, int posY, int posZ, int side) {
        // Delegates to func_149709_b, so both methods give the same value for any side.
        return this.func_149709_b(world, posX, posY, posZ, side);
    }

}
