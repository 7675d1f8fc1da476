/*
 * Runnable that drains a task queue: kinds 0 and 1 process it on the current thread, and any other
 * kind hands a new kind-1 task to the queue's executor, so processing happens there instead.
 */
package unnamed;

public final class ExecutorTask implements Runnable {
    public final byte kind;
    public final TaskQueue queue;

    public ExecutorTask(TaskQueue queue, byte kind) {
        this.kind = kind;
        this.queue = queue;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        TaskQueue queue = this.queue;
        switch (kind) {
            case 0:
                queue.processQueue();
                return;
            case 1:
                queue.processQueue();
                return;
            default: {
                ExecutorTask task = new ExecutorTask(queue, (byte) 1);
                queue.executor.execute(task);
                return;
            }
        }
    }
}
