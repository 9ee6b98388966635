/*
 * Holds one fixed int constant, id, for other code to reference.
 */
package app.ids;

public final class ResourceIdOne {
  public static final int id = 0x7f04007d;
}
