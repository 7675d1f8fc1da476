/*
 * Adds nothing to BaseWrapper; it only passes the ContextSource to the superclass constructor.
 */
package unnamed;

public final class WrappedSource2 extends BaseWrapper {
  public WrappedSource2(ContextSource contextSource) {
    super(contextSource);
  }
}
