/*
 * Gives BaseWrapper a concrete final type built from a ContextSource.
 */
package unnamed;

public final class ResultWrapper extends BaseWrapper {
    public ResultWrapper(ContextSource contextSource) {
        super(contextSource);
    }
}
