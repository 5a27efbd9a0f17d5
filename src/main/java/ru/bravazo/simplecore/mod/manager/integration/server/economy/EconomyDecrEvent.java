/*
 * Economy event that ServerIntegration.decrMoney fires. It carries the amount next to the name
 * kept by EconomyEvent, and handlers answer with a Boolean result.
 */
package ru.bravazo.simplecore.mod.manager.integration.server.economy;

import java.math.BigDecimal;

import ru.bravazo.simplecore.mod.manager.integration.server.EconomyEvent;

public class EconomyDecrEvent extends EconomyEvent<Boolean> {

    private final BigDecimal value;

    public EconomyDecrEvent(String name, BigDecimal value) {
        super(name);
        this.value = value;
    }

    public BigDecimal getValue() {
        return value;
    }
}
