/*
 * Immutable event with the display height and the covered height, which MainFragment uses as
 * bottom padding.
 */
package unnamed;

public final class KeyboardOcclusionChanged {
  public final int displayHeight;
  public final int occlusionHeight;

  public KeyboardOcclusionChanged(int displayHeight, int occlusionHeight) {
    this.displayHeight = displayHeight;
    this.occlusionHeight = occlusionHeight;
  }
}
