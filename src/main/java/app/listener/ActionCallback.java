/*
 * Callback with no arguments and no result; run is its only method.
 */
package app.listener;

public interface ActionCallback {
    void run();
}
