/*
 * Passes its ContextSource to BaseWrapper and adds no behavior of its own.
 */
package unnamed;

public final class ProjectStateHolder extends BaseWrapper {
    public ProjectStateHolder(ContextSource source) {
        super(source);
    }
}
