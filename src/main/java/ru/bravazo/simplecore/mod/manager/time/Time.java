/*
 * Mutable record of one player's session timestamps and play-time counters, built through the
 * Lombok builder or read from a netty ByteBuf.
 */
package ru.bravazo.simplecore.mod.manager.time;

import io.netty.buffer.ByteBuf;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@AllArgsConstructor
@Builder
public class Time {
    private long joinTime;
    private long leftTime;
    private long totalTime;
    private long todayTime;
    private int dateKey;

    /**
     * Reads four longs in the same order writeToByteBuf writes them; changing one side without the
     * other shifts every later field. dateKey stays at zero here.
     */
    public Time(ByteBuf byteBuf) {
        this.joinTime = byteBuf.readLong();
        this.leftTime = byteBuf.readLong();
        this.totalTime = byteBuf.readLong();
        this.todayTime = byteBuf.readLong();
    }

    public void writeToByteBuf(ByteBuf byteBuf) {
        byteBuf.writeLong(joinTime);
        byteBuf.writeLong(leftTime);
        byteBuf.writeLong(totalTime);
        byteBuf.writeLong(todayTime);
    }

    /**
     * Both setters stamp System.currentTimeMillis, so the gap between the two timestamps is the
     * session length in milliseconds.
     */
    public void setLeftTimeCurrent() {
        leftTime = System.currentTimeMillis();
    }

    public void setJoinTimeCurrent() {
        joinTime = System.currentTimeMillis();
    }
}
