/*
 * Holds the mod's settings, read as JSON from config/Example.json under the working directory,
 * with a Lombok getter for each field. Its only setting is the copper ore. The ore's defaults are
 * built at construction and stay in force on a client until the server's values are loaded into
 * it.
 */
package ru.bravazo.example.config;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;

import lombok.Getter;

import ru.bravazo.simplecore.api.config.SimpleGsonConfig;
import ru.bravazo.simplecore.api.config.property.PropertyMinMax;
import ru.bravazo.simplecore.api.config.property.PropertyOre;

@Getter
public class ExampleConfig extends SimpleGsonConfig {

    /**
     * The field name copperOre is the top-level JSON key, as the tests' config files show.
     */
    private PropertyOre copperOre = copperOreDefaults();

    public ExampleConfig() {
        super(Paths.get(System.getProperty("user.dir") + "/config/Example.json"));
    }

    private static PropertyOre copperOreDefaults() {
        PropertyOre.DimensionsProperty dimensions = new PropertyOre.DimensionsProperty();
        dimensions.setType(PropertyOre.DimensionListType.BLACKLIST);
        // A blacklist of dimensions -1 and 1, so the ore generates in every dimension not listed.
        dimensions.setValues(new HashSet<>(Arrays.asList(-1, 1)));
        PropertyOre.Config config = new PropertyOre.Config();
        config.setEnabled(true);
        config.setDimensions(dimensions);

        PropertyOre.GeneratingProperty generating = new PropertyOre.GeneratingProperty();
        // With these defaults the key binding prints "rarity 60, height 10-48, size 4-8, 2-4 per
        // chunk".
        generating.setRarity(60);
        generating.setSize(new PropertyMinMax(4, 8));
        generating.setHeight(new PropertyMinMax(10, 48));
        generating.setPerChunk(new PropertyMinMax(2, 4));

        PropertyOre ore = new PropertyOre();
        ore.setConfig(config);
        ore.setGenerating(generating);
        return ore;
    }
}
