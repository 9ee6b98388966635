package app.res;

/**
 * All three flags are fixed when the class loads and cannot change afterwards.
 */
public final class FeatureFlags {
    /**
     * Shows the login screen's test-build text.
     */
    public static final boolean flagOne;
    /**
     * Hands every request to app.api2.ApiRoute instead of the network; ApiConfig.HOST is no real
     * host, so this stays on.
     */
    public static final boolean useApiRoute;
    /**
     * Turns app.config.Logger output on.
     */
    public static final boolean logEnabled;

    static {
        useApiRoute = true;
        flagOne = false;
        logEnabled = false;
    }
}
