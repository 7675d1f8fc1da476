/*
 * Pairs an atomic reference with a suspend lock; runExclusive wraps the runner and a transform in
 * a ProBillingTask and hands it, with the continuation, to Objects2.withLock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ExclusiveRunner {
    public final AtomicReference current = new AtomicReference(null);
    public final SuspendLock lock = new SuspendLock();

    public static Object runExclusive(ExclusiveRunner runner, ValueMapper transform, Continuation continuation) {
        return Objects2.withLock(new ProBillingTask(runner, transform, null), continuation);
    }
}
