/*
 * Holds a single public static int that any code can read or change.
 */
package app.config;

public class AppState {
  public static int pendingCount;
}
