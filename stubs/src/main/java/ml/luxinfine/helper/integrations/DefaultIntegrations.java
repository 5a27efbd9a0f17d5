// Stand-in of the luxinfine helper's DefaultIntegrations: the shared economy, permission and region integrations.
package ml.luxinfine.helper.integrations;

public final class DefaultIntegrations {
    private static final Economy economy = new Economy();
    private static final Permissions permissions = new Permissions();
    private static final Regions regions = new Regions();

    private DefaultIntegrations() {
    }

    public static Economy economy() {
        return economy;
    }

    public static Permissions permissions() {
        return permissions;
    }

    public static Regions regions() {
        return regions;
    }
}
