/*
 * Pairs a g3a future with a ScheduledFuture. The result, the done and cancelled state and the
 * listeners all come from the delegate, while delay and ordering come from the scheduled handle. A
 * cancel reaches the scheduled handle only after the delegate accepts it.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingScheduledFuture extends u9a implements ScheduledFuture, zh3, Future {
    public final g3a delegate;
    public final ScheduledFuture scheduled;

    public ForwardingScheduledFuture(g3a delegate, ScheduledFuture scheduledFuture) {
        super((byte) 28);
        this.delegate = delegate;
        this.scheduled = scheduledFuture;
    }

    @Override
    public final void c(Runnable runnable, Executor executor) {
        // Listeners attach to the delegate, so they fire when the delegate completes.
        this.delegate.c(runnable, executor);
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // If the delegate refuses, scheduled is left as it is and false is returned.
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        if (cancelled) {
            this.scheduled.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Ordering among Delayed values follows the delay of the scheduled handle, not the
        // delegate.
        return this.scheduled.compareTo((Delayed) obj);
    }

    @Override // java.util.concurrent.Future
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        return this.scheduled.getDelay(timeUnit);
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        // This reads only the delegate's state, so cancelling scheduled on its own would not show
        // here.
        return this.delegate.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final Object l0() {
        // Returns the delegate itself rather than this wrapper.
        return this.delegate;
    }

    @Override // java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, timeUnit);
    }
}
