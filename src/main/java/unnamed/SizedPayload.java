/*
 * A SizedBuffer subclass that only passes its size to the parent.
 */
package unnamed;

public final class SizedPayload extends SizedBuffer {
  public SizedPayload(int size) {
    super(size);
  }
}
