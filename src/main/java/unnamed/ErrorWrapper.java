/*
 * BaseWrapper subclass whose constructor only forwards its ContextSource upward.
 */
package unnamed;

public final class ErrorWrapper extends BaseWrapper {

    public ErrorWrapper(ContextSource source) {
        super(source);
    }
}
