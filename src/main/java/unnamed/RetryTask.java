/*
 * Either builds a Snapshot from the runner's source size, metadata and context and stores it in
 * the runner, or, for any other kind, queues a kind 0 task on the runner's executor so the
 * snapshot is built there.
 */
package unnamed;

public final class RetryTask implements Runnable {
    // 0: takes a snapshot, otherwise schedules a snapshot on the runner's executor
    public final byte kind;
    public final TaskRunner runner;

    public RetryTask(TaskRunner runner, byte b) {
        this.kind = b;
        this.runner = runner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TaskRunner taskRunner = this.runner;
                Snapshot snapshot = new Snapshot(taskRunner.source.getSize(), taskRunner.metadata, taskRunner.context);
                taskRunner.snapshot.set(snapshot);
                return;
            default:
                TaskRunner taskRunner2 = this.runner;
                taskRunner2.executor.execute(new RetryTask(taskRunner2, (byte) 0));
                return;
        }
    }
}
