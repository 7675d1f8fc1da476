/*
 * Presents a LoadTask as a BaseTrackConstants future by forwarding every listener registration,
 * cancellation, result retrieval, status query and toString call to it unchanged. Blocking,
 * timeouts and exceptions from get behave exactly as the delegate's do. No state is kept beyond
 * the delegate reference.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingFuture extends BaseTrackConstants {
    /**
     * The only state; all results and side effects come from this object.
     */
    public final LoadTask delegate;

    public ForwardingFuture(LoadTask delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        // The executor choice and the listener's timing are entirely the delegate's.
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterrupt) {
        // Returns whatever the delegate reports, so a second cancel or a cancel after completion
        // follows its rules.
        return this.delegate.cancel(mayInterrupt);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
