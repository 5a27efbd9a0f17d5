/*
 * Holds the mod settings, a tax multiplier and a data-send section, stored as JSON under config in
 * the working directory through SimpleGsonConfig; getDataSend rebuilds the section and writes it
 * back when it is null.
 */
package ru.bravazo.simplecore.mod.config;

import java.math.BigDecimal;
import java.nio.file.Paths;

import ru.bravazo.simplecore.api.config.SimpleGsonConfig;
import ru.bravazo.simplecore.mod.config.property.PropertyDataSend;

public class SimpleCoreConfig extends SimpleGsonConfig {

    /**
     * Built from a string so the value is exactly 0.95; multiplying 100 by it gives 95.00.
     */
    private BigDecimal                taxMultiplier = new BigDecimal("0.95"); //5 % commission
    private PropertyDataSend          dataSend = new PropertyDataSend();

    public SimpleCoreConfig() {
        super(Paths.get(System.getProperty("user.dir") + "/config/SimpleCore.json"));
    }

    public PropertyDataSend getDataSend() {
        //restore missing section with defaults and save it
        if (dataSend == null) {
            dataSend = new PropertyDataSend();
            dataSend.setContainerTickRate(10);
            dataSend.setTileEntityTickRate(40);
            writeToDiskSafe();
        }

        return dataSend;
    }

    public BigDecimal getTaxMultiplier() {
        return taxMultiplier;
    }

    public void setTaxMultiplier(BigDecimal taxMultiplier) {
        this.taxMultiplier = taxMultiplier;
    }

    public void setDataSend(PropertyDataSend dataSend) {
        this.dataSend = dataSend;
    }
}
