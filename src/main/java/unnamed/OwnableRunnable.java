/*
 * Wraps a Task as a Runnable whose run does nothing. AbstractOwnableSynchronizer only records an
 * owner thread set through setOwner, and toString defers to the task.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnableRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final Task task;

    public OwnableRunnable(Task task) {
        this.task = task;
    }

    public static void setOwner(OwnableRunnable runnable, Thread thread) {
        runnable.setExclusiveOwnerThread(thread);
    }

    @Override // java.lang.Runnable
    public final void run() {
    }

    @Override
    public final String toString() {
        return this.task.toString();
    }
}
