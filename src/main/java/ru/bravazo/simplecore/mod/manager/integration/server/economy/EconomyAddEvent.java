/*
 * Economy event that ServerIntegration.addMoney fires. It carries the amount next to the name kept
 * by EconomyEvent, and handlers answer with a Boolean result.
 */
package ru.bravazo.simplecore.mod.manager.integration.server.economy;

import java.math.BigDecimal;

import ru.bravazo.simplecore.mod.manager.integration.server.EconomyEvent;

public class EconomyAddEvent extends EconomyEvent<Boolean> {

    private final BigDecimal value;

    public EconomyAddEvent(String name, BigDecimal value) {
        super(name);
        this.value = value;
    }

    public BigDecimal getValue() {
        return value;
    }
}
