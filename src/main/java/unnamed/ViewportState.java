/*
 * Mutable holder for a viewport's left and top offsets and its scale.
 */
package unnamed;

public final class ViewportState {

  public int left;
  public int top;
  public float scale;
}
