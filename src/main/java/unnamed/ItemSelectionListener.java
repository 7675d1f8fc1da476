/*
 * A TimelineItem built with tag byte 2 that carries a listener.
 */
package unnamed;

public final class ItemSelectionListener extends TimelineItem {
  public final ByteCursor listener;

  public ItemSelectionListener(int index, ByteCursor listener) {
    super(index, (byte) 2);
    this.listener = listener;
  }
}
