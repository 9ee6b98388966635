/*
 * Reports a result as an int code with a summary string.
 */
package app.listener;

public interface ResultCallback {
    void onResult(int code, String summary);
}
