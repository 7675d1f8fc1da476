/*
 * Specialises BaseWrapper without adding behaviour, passing its ContextSource to the superclass.
 */
package unnamed;

public final class WrappedStream extends BaseWrapper {
    public WrappedStream(ContextSource contextSource) {
        super(contextSource);
    }
}
