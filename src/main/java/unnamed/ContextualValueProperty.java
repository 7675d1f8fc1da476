/*
 * Adapts a ValueHolder into a coroutine scope: reads and writes go straight to the delegate, and
 * the given Dispatcher is returned as the scope's context.
 */
package unnamed;

public final class ContextualValueProperty implements ValueHolder, CoroutineScope {
    public final ValueHolder delegate;
    public final Dispatcher context;

    public ContextualValueProperty(final ValueHolder delegate, final Dispatcher context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final Dispatcher getCoroutineContext() {
        return this.context;
    }

    @Override
    public final void setValue(final Object value) {
        this.delegate.setValue(value);
    }
}
