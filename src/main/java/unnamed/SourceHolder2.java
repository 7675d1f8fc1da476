/*
 * Pairs the given source with a new LocalStore built with byte 7.
 */
package unnamed;

public final class SourceHolder2 {
  public final vj4 source;
  public final LocalStore buffer;

  public SourceHolder2(vj4 source) {
    this.source = source;
    this.buffer = new LocalStore((byte) 7);
  }
}
