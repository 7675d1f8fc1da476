/*
 * Cancels a coroutine scope's dispatcher once the lifecycle it watches reaches DESTROYED, and at
 * that point removes itself from that lifecycle.
 */
package unnamed;

public final class LifecycleObserverImpl implements LifecycleObserver, CoroutineScope {
    public final Dispatcher continuation;
    public final LifecycleRegistry lifecycle;

    public LifecycleObserverImpl(LifecycleRegistry lifecycleRegistry, Dispatcher contextMenuInfo) {
        contextMenuInfo.getClass();
        this.lifecycle = lifecycleRegistry;
        this.continuation = contextMenuInfo;
        // If the lifecycle is already destroyed, the scope is cancelled at once instead of waiting
        // for an event.
        if (lifecycleRegistry.currentState == LifecycleState.DESTROYED) {
            ContextUtils.cancelScope(contextMenuInfo, null);
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        LifecycleRegistry lifecycle = this.lifecycle;
        // Every event is handled the same way: only the current state is checked, against
        // DESTROYED or below.
        if (lifecycle.currentState.compareTo(LifecycleState.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            ContextUtils.cancelScope(this.continuation, null);
        }
    }

    @Override
    public final Dispatcher getContinuation() {
        return this.continuation;
    }
}
