/*
 * Bundles a task callback with an executor and a weak reference to the callback's owner, so
 * keeping this holder alive does not stop the owner from being garbage-collected.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class WeakCallbackHolder {
    public final TaskCallback callback;

    public final Executor executor;

    public final WeakReference ownerRef;

    public WeakCallbackHolder(
        TaskCallback callback, CallbackOwner owner, Executor executor) {
        this.callback = callback;
        this.ownerRef = new WeakReference(owner);
        this.executor = executor;
    }

}
