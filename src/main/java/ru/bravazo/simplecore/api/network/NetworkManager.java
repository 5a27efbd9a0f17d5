/*
 * Wraps one FML SimpleNetworkWrapper channel for a mod: registering a message class creates the
 * channel on first use and gives the class the next numeric id. The send methods then pass
 * messages to that channel. The channel must exist, through createChannel or registerMessage,
 * before any send method is called; otherwise the field is still null.
 */
package ru.bravazo.simplecore.api.network;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.bravazo.simplecore.api.IMod;
import ru.bravazo.simplecore.api.network.exception.MessageRegisterException;
import ru.bravazo.simplecore.api.network.message.AbstractMessage;

public class NetworkManager {

    private SimpleNetworkWrapper channel;

    /**
     * Next id to hand out; ids follow registration order and start at 0, so both sides must
     * register the same classes in the same order to agree on them.
     */
    private int lastMessageId = 0;


    public void createChannel(IMod modInstance){
        // Only the first call creates the channel; later calls, even with another mod, keep the
        // existing one.
        if (channel != null) return;
        this.channel = NetworkRegistry.INSTANCE.newSimpleChannel(modInstance.getModId());
    }

    public <T extends AbstractMessage<T>> void registerMessage(IMod modInstance, Class<T> messageClass) throws MessageRegisterException {
        createChannel(modInstance);
        try {
            // The class acts as both message and handler. A throwaway instance built with its
            // no-arg constructor only supplies targetSide. The counter advances before newInstance
            // runs, so an instance that fails to build still uses up its id.
            channel.registerMessage(messageClass, messageClass, lastMessageId++, messageClass.newInstance().targetSide());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new MessageRegisterException("Failed to register message", e);
        }
    }

    public void sendMessageToServer(AbstractMessage<?> message){
        channel.sendToServer(message);
    }

    public void sendToAll(AbstractMessage<?> message){
        channel.sendToAll(message);
    }

    public void sendTo(AbstractMessage<?> message, EntityPlayerMP player){
        channel.sendTo(message, player);
    }

    public void sendToAllAround(AbstractMessage<?> message, NetworkRegistry.TargetPoint point){
        channel.sendToAllAround(message, point);
    }

    public void sendToDimension(AbstractMessage<?> message, int dimensionId){
        channel.sendToDimension(message, dimensionId);
    }

    public void sendToServer(AbstractMessage<?> message){
        channel.sendToServer(message);
    }
}
