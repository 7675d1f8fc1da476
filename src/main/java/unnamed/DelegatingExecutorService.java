/*
 * Wraps another ExecutorService: execute, shutdown and the state queries go straight to the
 * delegate. Every submit goes through AbstractExecutorService, which builds the task with
 * newTaskFor as a CancellableFutureTask, runs it via execute on the delegate, and has its result
 * cast to mz2. close shuts the delegate down and blocks until it terminates, except when the
 * delegate is the common ForkJoinPool.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends AbstractExecutorService implements AutoCloseable, ExecutorService {
    public final ExecutorService delegate;

    public DelegatingExecutorService(ExecutorService executorService) {
        // getClass() on the argument throws NullPointerException for a null delegate, so a wrapper
        // never holds null.
        executorService.getClass();
        this.delegate = executorService;
    }

    /**
     * Same path as submit(Callable), but typed as mz2 so callers need no cast.
     */
    public final mz2 submitCallable(Callable callable) {
        return (mz2) super.submit(callable);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(j, timeUnit);
    }

    public final mz2 submitRunnable(WorkItem workItem) {
        return (mz2) super.submit(workItem);
    }

    @Override // java.lang.AutoCloseable, java.util.concurrent.ExecutorService
    public final void close() {
        // The shared common pool must not be shut down, so close returns without waiting for it.
        if (this.delegate != ForkJoinPool.commonPool()) {
            boolean isTerminated = isTerminated();
            if (!isTerminated) {
                shutdown();
                boolean z = false;
                // Waits in one-day slices until the delegate reports termination; there is no
                // overall timeout.
                while (!isTerminated) {
                    try {
                        isTerminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        // Only the first interrupt escalates to shutdownNow; later interrupts just
                        // keep waiting, and z records that one happened.
                        if (!z) {
                            shutdownNow();
                            z = true;
                        }
                    }
                }
                if (z) {
                    // Catching InterruptedException cleared the thread's interrupt flag, so it is
                    // set again before returning.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        this.delegate.execute(command);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        // Executors.callable makes the runnable return obj on success, so both task forms share
        // one CancellableFutureTask type.
        return new CancellableFutureTask(Executors.callable(runnable, obj));
    }

    @Override // java.util.concurrent.ExecutorService
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final Future submit(Runnable runnable) {
        return (mz2) super.submit(runnable);
    }

    public final String toString() {
        // Appends the delegate's own string in brackets, giving the default object string followed
        // by "[delegate]".
        return super.toString() + "[" + String.valueOf(this.delegate) + "]";
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final Future submit(Runnable runnable, Object obj) {
        return (mz2) super.submit(runnable, obj);
    }

    @Override // java.util.concurrent.AbstractExecutorService, java.util.concurrent.ExecutorService
    public final Future submit(Callable callable) {
        return (mz2) super.submit(callable);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Callable callable) {
        return new CancellableFutureTask(callable);
    }
}
