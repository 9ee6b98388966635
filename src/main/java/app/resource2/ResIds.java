/*
 * Holds one integer constant, assigned in a static initializer.
 */
package app.resource2;

public final class ResIds{
    public static final int ID;
    static{
        ID=2131297183;
    }
}
