/*
 * Adds text lines to a block-targeted overlay when the player looks at an owned trade station, or
 * at a cap block linked to one. canRender allows drawing only when the superclass permits it and
 * the cursor hit is a block. fillText then caches that hit and the player in fields, which
 * findTradeStation and fillOwnerInfo read, so those two must run only after the caching. Holding
 * either shift key replaces the station's centred item lines with left-aligned owner details.
 * Turnover and transaction counts are added only for players with inventory access.
 */
package ru.bravazo.simplecore.mod.client.gui.overlay;

import java.util.Optional;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import ru.bravazo.simplecore.api.gui.overlay.GuiOverlayText;
import ru.bravazo.simplecore.api.util.KeyboardUtils;
import ru.bravazo.simplecore.api.util.StringUtils;
import ru.bravazo.simplecore.api.util.TileEntityUtils;
import ru.bravazo.simplecore.mod.common.block.BlockTradeStationCap;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationStats;

public class GuiOverlayTradeStation extends GuiOverlayText {
    /**
     * A single style object, reused for each highlighted number in the owner view.
     */
    private final ChatStyle highlightColor = new ChatStyle().func_150238_a(EnumChatFormatting.BLACK);
    private MovingObjectPosition mop;
    private EntityPlayer player;

    @Override
    public boolean canRender(RenderGameOverlayEvent.Pre event) {
        return super.canRender(event) && hasObjectMouseOver() && getObjectMouseOver().field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK;
    }

    @Override
    protected void fillText(RenderGameOverlayEvent.Pre event) {
        mop = getObjectMouseOver();
        player = getPlayer();

        // When no station is found, or the station is unowned, no lines are added.
        findTradeStation()
                .filter(TileEntityTradeStation::isOwned)
                .ifPresent(tileEntity -> {
                    if (KeyboardUtils.isLeftOrRightShiftPressed()) {
                        fillOwnerInfo(tileEntity);
                        // Returning here means shift shows only the owner details and never the
                        // item lines as well.
                        return;
                    }

                    // The alignment switches to centre only when there are item lines to add.
                    if (!tileEntity.getStatus().getItemInfo().isEmpty()) {
                        setAlignment(TextAlignment.CENTER);
                        tileEntity.getStatus().getItemInfo().forEach(line -> addLine(line.getText()));
                    }
                });
    }

    private Optional<TileEntityTradeStation> findTradeStation() {
        TileEntityTradeStation tileEntity = TileEntityUtils.getTileEntity(player.func_130014_f_(), mop, TileEntityTradeStation.class);
        // Null means the hit block has no TradeStation tile entity, so a cap block is tried next.
        if (tileEntity == null) {

            Block block = player.func_130014_f_().func_147439_a(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d);
            if (block instanceof BlockTradeStationCap) {
                // The linked position is turned into a tile entity. If none is there, Optional.map
                // gives an empty Optional, because map treats a null result as absent.
                return BlockTradeStationCap.findLinkedStation(player.func_130014_f_(), mop.field_72311_b, mop.field_72312_c, mop.field_72309_d)
                        .map(pos -> TileEntityUtils.getTileEntity(player.func_130014_f_(), pos.field_71574_a, pos.field_71572_b, pos.field_71573_c, TileEntityTradeStation.class));
            }
            return Optional.empty();
        }

        return Optional.of(tileEntity);
    }

    private void fillOwnerInfo(TileEntityTradeStation tileEntity) {
        setAlignment(TextAlignment.LEFT);
        // When the station's settings mark it infinite, a fixed server-administration label
        // replaces the owner's name, and getOwner is not called in that case.
        addLine("Владелец: " +
                new ChatComponentTranslation("gui.trade_station.hud.owner.name", tileEntity.getSettings().isInfinity()
                        ? "Администрация сервера" : tileEntity.getOwner().getName())
                        .func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.BLACK)).func_150254_d());

        // Информация для владельцев или тех, кто имеет доступ к инвентарю
        if (tileEntity.hasInventoryAccess(player)) {
            StationStats stats = tileEntity.getStats();

            // The count is joined to one of three currency-word forms picked by
            // StringUtils.dependName, and each form starts with its own space.
            IChatComponent turnover = new ChatComponentTranslation("gui.trade_station.hud.turnover").func_150258_a(" ")
                    .func_150257_a(
                            new ChatComponentText(stats.getTurnover() + StringUtils.dependName(stats.getTurnover(), " экон", " экона", " эконов"))
                                    .func_150255_a(highlightColor)
                    );

            IChatComponent transactions = new ChatComponentTranslation("gui.trade_station.hud.transactions").func_150258_a(" ")
                    .func_150257_a(
                            new ChatComponentText(String.valueOf(stats.getTransactions()))
                                    .func_150255_a(highlightColor)
                    );

            // Both lines are added after the owner line, so the owner always comes first.
            addLine(turnover);
            addLine(transactions);
        }
    }
}
