/*
 * Passes its ContextSource to BaseWrapper and adds no behavior of its own.
 */
package unnamed;

public final class ExportStateHolder extends BaseWrapper {
    public ExportStateHolder(ContextSource source) {
        super(source);
    }
}
