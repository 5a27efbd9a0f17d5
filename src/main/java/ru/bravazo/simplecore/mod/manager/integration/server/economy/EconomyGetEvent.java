/*
 * Balance query that carries only the name. Its BigDecimal result is what getMoney returns.
 */
package ru.bravazo.simplecore.mod.manager.integration.server.economy;

import java.math.BigDecimal;

import ru.bravazo.simplecore.mod.manager.integration.server.EconomyEvent;

public class EconomyGetEvent extends EconomyEvent<BigDecimal> {

    public EconomyGetEvent(String name) {
        super(name);
    }
}
