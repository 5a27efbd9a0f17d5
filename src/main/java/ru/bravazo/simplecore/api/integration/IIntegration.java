package ru.bravazo.simplecore.api.integration;

import ru.bravazo.simplecore.api.integration.module.IEconomy;
import ru.bravazo.simplecore.api.integration.module.IPermissions;
import ru.bravazo.simplecore.api.integration.module.IProtection;

/**
 * Интерфейс интеграции, объединяющий права, экономику и защиту территории.
 */
public interface IIntegration extends IPermissions, IEconomy, IProtection {

}
