/*
 * Holds four consecutive fixed int constants, named first through fourth.
 */
package app.ids;

public final class ResourceIdsFour {
  public static final int first = 0x7f060031;

  public static final int second = 0x7f060032;

  public static final int third = 0x7f060033;

  public static final int fourth = 0x7f060034;
}
