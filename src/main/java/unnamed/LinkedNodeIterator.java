package unnamed;

import java.util.Iterator;

/** An iterator over linked nodes that stays valid when nodes are removed. */
public final class LinkedNodeIterator extends Renderer2 implements Iterator {

  /**
   * tail is the next node to return and head the last one; iteration follows next links and stops
   * after head.
   */
  public LinkedNode head;
  public LinkedNode tail;

  /** Moves the iteration bounds off a node that is being removed. */
  @Override
  public void render(LinkedNode middle) {
    // Removing the only remaining node ends the iteration.
    if (this.head == middle && middle == this.tail) {
      this.tail = null;
      this.head = null;
    }

    if (this.head == middle) {
      this.head = this.head.previous;
    }

    if (this.tail == middle) {
      this.tail = this.tail != this.head && this.head != null ? this.tail.next : null;
    }
  }

  @Override
  public boolean hasNext() {
    return this.tail != null;
  }

  @Override
  public Object next() {
    final LinkedNode current = this.tail;
    this.tail = current != this.head && this.head != null ? current.next : null;
    return current;
  }
}
