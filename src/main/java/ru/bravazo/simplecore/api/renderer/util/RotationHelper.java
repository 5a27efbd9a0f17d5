/*
 * Each update() call moves the angle forward by a step set by speed; getNextRotation blends the
 * last two angles.
 */
package ru.bravazo.simplecore.api.renderer.util;

/**
 * Interpolates a rotation angle between ticks for smooth motion
 */
public class RotationHelper {

    private float rotationFromLastTick;
    private float rotationForThisTick;
    private float speed = 100F;

    public void update() {
        rotationFromLastTick = rotationForThisTick;
        // The step is 1000/(1000 - speed), so the default speed of 100 adds about 1.11 degrees per
        // update, wrapped below 360.
        rotationForThisTick = (rotationForThisTick + (1000F / (1000F - speed))) % 360F;
    }

    public float getNextRotation(float partialTicks) {
        // The result is scaled by 10, so one default step shows as about 11.1 degrees.
        return (rotationFromLastTick + (rotationForThisTick - rotationFromLastTick) * partialTicks) * 10.0F;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
