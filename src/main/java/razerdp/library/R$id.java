/*
 * Holds one constant integer identifier for the popup content root.
 */
package razerdp.library;

public final class R$id {

  public static final int base_popup_content_root=0x7f090058;

  /**
   * Private constructor blocks instances; use the static field directly.
   */
  private R$id() {}
}
