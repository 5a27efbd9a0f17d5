// Stand-in of ru.vizzi.Utils.permission.LuxinfineProvider: lazy handles to the luxinfine helper's economy, permission and region integrations.
package ru.vizzi.Utils.permission;

import java.util.function.Supplier;

import ml.luxinfine.helper.integrations.DefaultIntegrations;

public final class LuxinfineProvider {
    public static final Supplier<Object> economy = DefaultIntegrations::economy;
    public static final Supplier<Object> permissions = DefaultIntegrations::permissions;
    public static final Supplier<Object> region = DefaultIntegrations::regions;

    private LuxinfineProvider() {
    }
}
