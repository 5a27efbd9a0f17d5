package ru.bravazo.simplecore.mod.manager.network;

import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import java.util.Optional;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;

/**
 * Base for trade-station packets. M is the concrete subclass, so AbstractMessage hands
 * processMessage the exact message type.
 */
public abstract class MessageTradeStation<M extends MessageTradeStation<?>> extends AbstractMessage<M> {

    protected Optional<TileEntityTradeStation> findTradeStationFromCords(MessageContext context, int posX, int posY, int posZ) {
        return Invoke.serverValue(() -> null);
    }

}
