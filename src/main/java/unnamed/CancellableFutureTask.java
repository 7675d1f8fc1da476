/*
 * Wraps a Callable as a runnable future. The work lives in a RunnableHolder, which run() executes
 * once and then drops. When cancellation has been requested, cancelInterrupt interrupts the thread
 * that is running that holder, wakes it if it had parked, and then drops the holder as well. While
 * the holder is still set, pendingDescription reports it.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

public final class CancellableFutureTask extends AbstractTask implements RunnableFuture {
    /**
     * Null once the task has run or been cancelled, and from the start with the no-argument
     * constructor, in which case run() does nothing.
     */
    public volatile RunnableHolder runnableTask;

    public CancellableFutureTask(Callable task) {
        this.runnableTask = new CallableRunnable(this, task);
    }

    @Override
    public final void cancelInterrupt() {
        if (isCancellationRequested()) {
            RunnableHolder runnableTask = this.runnableTask;
            if (runnableTask != null) {
                ParkState parked = RunnableHolder.PARKED;
                ParkState done = RunnableHolder.DONE;
                // The holder's state is a Thread only while a thread is executing the task; any
                // other state fails the check below and nothing is interrupted.
                Runnable currentStatus = (Runnable) runnableTask.get();
                // Only a task that is currently running on a thread gets interrupted.
                if (currentStatus instanceof Thread) {
                    InterruptState interruptState = new InterruptState(runnableTask);
                    interruptState.setThread(Thread.currentThread());
                    // The compare-and-set lets only one caller act on a given running thread; if
                    // the state changed after it was read, no interrupt is sent.
                    if (runnableTask.compareAndSet(currentStatus, interruptState)) {
                        try {
                            ((Thread) currentStatus).interrupt();
                        } finally {
                            // DONE is stored whatever the state was; if the runner had marked
                            // itself PARKED, it is also unparked.
                            if ((Runnable) runnableTask.getAndSet(done) == parked) {
                                LockSupport.unpark((Thread) currentStatus);
                            }
                        }
                    }
                }
            }
        }
        this.runnableTask = null;
    }

    @Override
    public final String pendingDescription() {
        RunnableHolder runnableTask = this.runnableTask;
        return runnableTask != null ? "task=[" + runnableTask + "]" : super.pendingDescription();
    }

    @Override
    public final void run() {
        RunnableHolder runnableTask = this.runnableTask;
        if (runnableTask != null) {
            runnableTask.run();
        }
        this.runnableTask = null;
    }

    public CancellableFutureTask() {}
}
