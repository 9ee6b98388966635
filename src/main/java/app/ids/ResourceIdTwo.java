/*
 * Holds one fixed int constant, id, that other code refers to.
 */
package app.ids;

public final class ResourceIdTwo {
  public static final int id = 0x7f070050;
}
