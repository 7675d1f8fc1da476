/*
 * Adds nothing to BaseWrapper beyond passing the ContextSource through.
 */
package unnamed;

public final class WrappedRequest2 extends BaseWrapper {
  public WrappedRequest2(ContextSource source) {
    super(source);
  }
}
