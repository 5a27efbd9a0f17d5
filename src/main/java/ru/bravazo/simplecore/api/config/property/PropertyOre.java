/*
 * Plain data holder for an ore's settings, split into two parts. Config holds an enabled flag and
 * a dimension list, and GeneratingProperty holds a rarity plus min/max ranges for size, height and
 * count per chunk. Every field starts as null, false or zero and changes only through setters,
 * with no validation or defaults. DimensionsProperty pairs a set of dimension ids with a
 * DimensionListType.
 */
package ru.bravazo.simplecore.api.config.property;

import java.util.Set;

public class PropertyOre {
    private Config config;
    private GeneratingProperty generating;

    public PropertyOre() {
    }

    public Config getConfig() {
        return this.config;
    }

    public GeneratingProperty getGenerating() {
        return this.generating;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setGenerating(GeneratingProperty generating) {
        this.generating = generating;
    }

    /**
     * Tells whether the ids in DimensionsProperty.values are meant as a blacklist or a whitelist.
     * Nothing in this class applies that choice.
     */
    public static enum DimensionListType {
        BLACKLIST,
        WHITELIST;

        private DimensionListType() {
        }
    }

    public static class GeneratingProperty {
        /**
         * Stays 0 until setRarity is called, and no range is enforced on it.
         */
        private int rarity;
        /**
         * size, height and perChunk stay null until set, so readers must handle a missing range.
         */
        private PropertyMinMax size;
        private PropertyMinMax height;
        private PropertyMinMax perChunk;

        public GeneratingProperty() {
        }

        public int getRarity() {
            return this.rarity;
        }

        public PropertyMinMax getSize() {
            return this.size;
        }

        public PropertyMinMax getHeight() {
            return this.height;
        }

        public PropertyMinMax getPerChunk() {
            return this.perChunk;
        }

        public void setRarity(int rarity) {
            this.rarity = rarity;
        }

        public void setSize(PropertyMinMax size) {
            this.size = size;
        }

        public void setHeight(PropertyMinMax height) {
            this.height = height;
        }

        public void setPerChunk(PropertyMinMax perChunk) {
            this.perChunk = perChunk;
        }
    }

    public static class DimensionsProperty {
        /**
         * Stays null when never set, which is a different state from an empty set.
         */
        private Set<Integer> values;
        /**
         * May be null, in which case the list type is undecided.
         */
        private PropertyOre.DimensionListType type;

        public DimensionsProperty() {
        }

        public Set<Integer> getValues() {
            return this.values;
        }

        public PropertyOre.DimensionListType getType() {
            return this.type;
        }

        public void setValues(Set<Integer> values) {
            this.values = values;
        }

        public void setType(PropertyOre.DimensionListType type) {
            this.type = type;
        }
    }

    public static class Config {
        /**
         * false unless set, so a freshly built Config reports the ore as disabled.
         */
        private boolean enabled;
        private PropertyOre.DimensionsProperty dimensions;

        public Config() {
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        public PropertyOre.DimensionsProperty getDimensions() {
            return this.dimensions;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setDimensions(PropertyOre.DimensionsProperty dimensions) {
            this.dimensions = dimensions;
        }
    }

}
