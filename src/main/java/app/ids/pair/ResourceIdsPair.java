/*
 * Holds two fixed int constants, first and second, for shared reference.
 */
package app.ids.pair;

public final class ResourceIdsPair {
  public static final int first = 0x7f090175;

  public static final int second = 0x7f0903ff;
}
