/*
 * Shared base for trade-station messages that find their target station on the server. The station
 * comes either from block coordinates carried in the message or from the container the sending
 * player has open. The subclasses shown use the container helper when they carry no position, and
 * the coordinate helper when they do.
 */
package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import java.util.Optional;

import net.minecraft.inventory.Container;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.api.util.TileEntityUtils;
import ru.bravazo.simplecore.mod.common.inventory.container.ContainerTradeStation;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;

public abstract class MessageTradeStation<M extends MessageTradeStation<?>> extends AbstractMessage<M> {

    protected Optional<TileEntityTradeStation> findTradeStationFromCoords(MessageContext context, int posX, int posY, int posZ) {
        // The coordinates come from the client, so the result is only a candidate; the caller
        // still filters it by inventory access.
        return Invoke.serverValue(() -> TileEntityUtils.getTileEntityOptional(context.getServerHandler().field_147369_b.field_70170_p, posX, posY, posZ, TileEntityTradeStation.class));
    }

    /**
     * The station of the trade-station screen the sender has open; empty for any other container.
     */
    protected Optional<TileEntityTradeStation> findTradeStationFromContainer(MessageContext context) {
        Container container = context.getServerHandler().field_147369_b.field_71070_bA;
        return container instanceof ContainerTradeStation ? Optional.of(((ContainerTradeStation) container).getInventoryTradeStation().getTileEntity()) : Optional.empty();
    }

}
