package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/**
 * Pairs a weakly referenced listener with its owner and the executor on which it should be invoked.
 */
public final class ExecutorWeakRef {
    public final ExecutorOwner owner;
    public final WeakReference<Listener> listenerRef;

    /**
     * The executor on which the listener should be invoked.
     */
    public final Executor executor;

    /**
     * Creates a new entry
     *
     * @param owner    the owner of the listener
     * @param listener the listener to keep weakly referenced
     * @param executor the executor to use for callback dispatch
     */
    public ExecutorWeakRef(ExecutorOwner owner, Listener listener, Executor executor) {
        this.owner = owner;
        // The listener is held weakly, so this entry does not keep it reachable. Once it is
        // collected, get() returns null, and callers must handle that.
        this.listenerRef = new WeakReference<Listener>(listener);
        this.executor = executor;
    }

}
