/*
 * Adds no behaviour of its own; it passes contextSource straight to BaseWrapper.
 */
package unnamed;

public final class WrappedSource extends BaseWrapper {

  public WrappedSource(ContextSource contextSource) {
    super(contextSource);
  }
}
