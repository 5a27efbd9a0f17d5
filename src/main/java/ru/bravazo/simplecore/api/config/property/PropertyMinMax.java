package ru.bravazo.simplecore.api.config.property;

import java.util.Random;

/**
 * An int range with both ends included, e.g. the size, height or count per chunk of an ore.
 */
public class PropertyMinMax {
    private int min;
    private int max;

    public PropertyMinMax() {
    }

    public PropertyMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return this.min;
    }

    public int getMax() {
        return this.max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * A value from min to max inclusive: 2..4 gives 2, 3 or 4.
     */
    public int randomize(Random random) {
        return this.min + random.nextInt(this.max - this.min + 1);
    }
}
