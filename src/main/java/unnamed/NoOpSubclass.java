/*
 * Adds nothing to BaseWrapper beyond passing the ContextSource to its constructor.
 */
package unnamed;

public final class NoOpSubclass extends BaseWrapper {
    public NoOpSubclass(ContextSource contextSource) {
        super(contextSource);
    }
}
