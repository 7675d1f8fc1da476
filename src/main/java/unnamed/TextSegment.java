/*
 * SegmentBase subclass whose only constructor passes the given text to its superclass.
 */
package unnamed;

public final class TextSegment extends SegmentBase {
  public TextSegment(String text) {
    super(text);
  }
}
