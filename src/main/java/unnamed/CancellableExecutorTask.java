/*
 * Runs one task through a delegate executor unless the task has been cancelled, as recorded in the
 * atomic state. When the delegate runs this object synchronously inside execute, run publishes a
 * PurchaseOrigin into the shared waiterSlot. A later execute on that same thread then hands its
 * task to run's loop instead of nesting another call. pendingExecutor and waiterSlot must be set
 * before execute; otherwise requireNonNull throws.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class CancellableExecutorTask extends AtomicReference implements Executor, Runnable {
    public static final int INITIAL_STATE = 0;

    public Executor pendingExecutor;

    public Runnable pendingRunnable;

    public Thread runnerThread;

    public RoomTableInfo waiterSlot;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // A cancelled task drops its references and never runs the runnable.
        if (get() == TaskState.CANCELLED) {
            this.pendingExecutor = null;
            this.waiterSlot = null;
            return;
        }
        // run compares the current thread against runnerThread to detect that the delegate called
        // it synchronously. The finally block clears it, so a later asynchronous run sees a
        // mismatch.
        this.runnerThread = Thread.currentThread();
        try {
            RoomTableInfo roomTableInfo = this.waiterSlot;
            Objects.requireNonNull(roomTableInfo);
            PurchaseOrigin purchaseOrigin = (PurchaseOrigin) roomTableInfo.origin;
            if (((Thread) purchaseOrigin.thread) == this.runnerThread) {
                // Submitted from the thread already draining tasks: hand the task over instead of recursing.
                this.waiterSlot = null;
                Assertions.checkState(((Runnable) purchaseOrigin.runnable) == null);
                purchaseOrigin.runnable = runnable;
                Executor executor = this.pendingExecutor;
                Objects.requireNonNull(executor);
                purchaseOrigin.executor = executor;
                this.pendingExecutor = null;
            } else {
                // The executor is consumed before it is used, so pendingExecutor is null after any
                // execute that does not return early.
                Executor executor2 = this.pendingExecutor;
                Objects.requireNonNull(executor2);
                this.pendingExecutor = null;
                this.pendingRunnable = runnable;
                executor2.execute(this);
            }
        } finally {
            this.runnerThread = null;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        Thread currentThread = Thread.currentThread();
        // Asynchronous case: run the stored task once and clear it.
        if (currentThread != this.runnerThread) {
            Runnable runnable = this.pendingRunnable;
            Objects.requireNonNull(runnable);
            this.pendingRunnable = null;
            runnable.run();
            return;
        }
        // Synchronous case: publish this thread as the drainer so that execute calls on this
        // thread queue their task into purchaseOrigin.
        PurchaseOrigin purchaseOrigin = new PurchaseOrigin((byte) 14, false);
        purchaseOrigin.thread = currentThread;
        RoomTableInfo waiterSlot = this.waiterSlot;
        Objects.requireNonNull(waiterSlot);
        waiterSlot.origin = purchaseOrigin;
        this.waiterSlot = null;
        try {
            Runnable runnable = this.pendingRunnable;
            Objects.requireNonNull(runnable);
            this.pendingRunnable = null;
            runnable.run();
            // Run tasks that were handed over while the previous one was running.
            while (true) {
                Runnable nextRunnable = (Runnable) purchaseOrigin.runnable;
                Executor executor;
                if (nextRunnable == null || (executor = (Executor) purchaseOrigin.executor) == null) {
                    break;
                }
                purchaseOrigin.runnable = null;
                purchaseOrigin.executor = null;
                executor.execute(nextRunnable);
            }
        } finally {
            // Clearing the thread stops any later execute from handing off to a loop that has
            // already finished.
            purchaseOrigin.thread = null;
        }
    }

    public CancellableExecutorTask(Object runnerRef) {
        super(runnerRef);
    }
}
