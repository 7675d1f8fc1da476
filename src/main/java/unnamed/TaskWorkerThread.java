/*
 * Worker thread that runs tasks from a blocking queue on behalf of a ServiceDispatcher. It first
 * takes one of the dispatcher's permits, then runs queued tasks until the queue is still empty
 * after a timed wait. It then returns the permit and clears its own slot in the dispatcher. Permit
 * and slot changes happen under the dispatcher's lock, and the released flag lets stopWorker take
 * effect only once.
 */
package unnamed;

import android.os.Process;

import java.util.Queue;
import java.util.concurrent.BlockingQueue;

public final class TaskWorkerThread extends Thread {

    /**
     * Set once stopWorker has returned the permit; later calls then do nothing.
     */
    public boolean released = false;

    /**
     * Monitor the thread waits on while the queue is empty; a notify on it ends the wait early.
     */
    public final Object waitLock;

    public final BlockingQueue queue;

    public final ServiceDispatcher scheduler;

    public TaskWorkerThread(ServiceDispatcher scheduler, String str, BlockingQueue blockingQueue) {
        this.scheduler = scheduler;
        ViewUtils.checkNotNull(blockingQueue);
        this.waitLock = new Object();
        this.queue = blockingQueue;
        setName(str);
    }

    public final void stopWorker() {
        ServiceDispatcher scheduler = this.scheduler;
        synchronized (scheduler.lock) {
            if (!this.released) {
                // Returns the permit taken in run and wakes every thread waiting on the
                // dispatcher's lock.
                scheduler.permits.release();
                scheduler.lock.notifyAll();
                // Clears whichever dispatcher slot refers to this thread; if it is in neither
                // slot, this is only logged.
                if (this == scheduler.workerThread) {
                    scheduler.workerThread = null;
                } else if (this == scheduler.networkThread) {
                    scheduler.networkThread = null;
                } else {
                    scheduler.getLogger().warning.log("Current scheduler thread is neither worker nor network");
                }
                this.released = true;
            }
        }
    }

    @Override
    public final void run() {
        boolean z = false;
        // Retries after each interruption, so the thread never goes on without a permit.
        while (!z) {
            try {
                this.scheduler.permits.acquire();
                z = true;
            } catch (InterruptedException e) {
                this.scheduler.getLogger().error.logWith(String.valueOf(getName()).concat(" was interrupted"), e);
            }
        }
        try {
            int threadPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                Queue queue = this.queue;
                Task task = (Task) queue.poll();
                if (task != null) {
                    // Tasks without the priority flag run at priority 10, the background level,
                    // while flagged tasks run at the priority the thread had on entry.
                    Process.setThreadPriority(true != task.priority ? 10 : threadPriority);
                    task.run();
                    continue;
                }
                synchronized (this.waitLock) {
                    // Waits only if the queue is still empty, for up to 30 seconds.
                    if (queue.peek() == null) {
                        this.scheduler.getClass();
                        try {
                            this.waitLock.wait(30000L);
                        } catch (InterruptedException e2) {
                            this.scheduler.getLogger().error.logWith(String.valueOf(getName()).concat(" was interrupted"), e2);
                        }
                    }
                }
                synchronized (this.scheduler.lock) {
                    // The last emptiness check and the release happen together under the
                    // dispatcher's lock; if a task arrived during the wait, the loop continues
                    // instead.
                    if (this.queue.peek() == null) {
                        stopWorker();
                        return;
                    }
                }
            }
        } finally {
            // Also runs when a task throws or after the early return; the released flag makes a
            // second call do nothing.
            stopWorker();
        }
    }
}
