package app.res;

/**
 * All three flags are fixed at false when the class loads and cannot change afterwards.
 */
public final class FeatureFlags {
    public static final boolean flagOne;
    public static final boolean flagTwo;
    public static final boolean flagThree;

    static {
        flagOne = false;
        flagTwo = false;
        flagThree = false;
    }
}
