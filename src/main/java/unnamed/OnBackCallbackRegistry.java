/*
 * Connects back callbacks to a lazily built PriorityDispatcher and ties each registration to a
 * lifecycle. addCallback wires a disabled callback into the dispatcher and a lifecycle observer,
 * and stores a closeable in the owner that removes that observer. registerWith feeds the platform
 * OnBackInvokedDispatcher into the same dispatcher.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class OnBackCallbackRegistry {
    public final LazyInit dispatcherLazy;
    public final Runnable onBackInvoked;

    public OnBackCallbackRegistry(Runnable runnable) {
        this.onBackInvoked = runnable;
        this.dispatcherLazy = new LazyInit(new MultiCaseTask(this, (byte) 14));
    }

    public final void addCallback(BackCallbackOwner backCallbackOwner,
                                  LifecycleOwner lifecycleOwner) {
        // Fails fast with a NullPointerException when the owner is null.
        backCallbackOwner.getClass();
        LifecycleRegistry lifecycleRegistry = lifecycleOwner.getLifecycle();
        // Nothing is created or registered once the lifecycle is DESTROYED.
        if (lifecycleRegistry.currentState != LifecycleState.DESTROYED) {
            CallbackRecord callbackRecord =
                    new CallbackRecord(backCallbackOwner, lifecycleOwner);
            BackCallback cancellable = new BackCallback(backCallbackOwner,
                    callbackRecord);
            backCallbackOwner.callbacks.add(cancellable);
            // The callback enters the dispatcher in a disabled state.
            cancellable.setEnabled(false);
            CallbackRegistrar.register(this.getDispatcher()
                            .callbacks,
                    cancellable);

            LifecycleEventAdapter lifecycleEventAdapter =
                    new LifecycleEventAdapter(
                            cancellable, this, lifecycleRegistry);
            lifecycleRegistry.addObserver(lifecycleEventAdapter);

            // Closing this detaches the observer, so the owner's closeables must be closed to stop
            // lifecycle updates for this callback.
            AutoCloseable cancellable2 = () -> lifecycleRegistry.removeObserver(
                    lifecycleEventAdapter);
            backCallbackOwner.closeables.add(cancellable2);
        }
    }

    public final PriorityDispatcher getDispatcher() {
        return (PriorityDispatcher) this.dispatcherLazy.getValue();
    }

    public final void registerWith(OnBackInvokedDispatcher onBackInvokedDispatcher) {
        // Two wrappers around the same platform dispatcher are enqueued: the compat one with
        // second argument 1 and the prioritized one with 0.
        this.getDispatcher()
                .callbacks
                .enqueue(
                        new BackInvokedDispatcherCompat(onBackInvokedDispatcher, 0),
                        1);
        this.getDispatcher()
                .callbacks
                .enqueue(
                        new PrioritizedDispatcherCallback(onBackInvokedDispatcher,
                                1000000),
                        0);
    }
}
