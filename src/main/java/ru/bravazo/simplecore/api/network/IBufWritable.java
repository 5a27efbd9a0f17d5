/*
 * Contract for objects that write their state into a Netty ByteBuf and read it back.
 */
package ru.bravazo.simplecore.api.network;

import io.netty.buffer.ByteBuf;

public interface IBufWritable {

    void writeToBuf(ByteBuf buf);

    void readFromBuf(ByteBuf buf);
}
