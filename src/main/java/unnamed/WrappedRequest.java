/*
 * Adds nothing to BaseWrapper; it only passes the ContextSource on.
 */
package unnamed;

public final class WrappedRequest extends BaseWrapper {
    public WrappedRequest(ContextSource cs) {
        super(cs);
    }
}
