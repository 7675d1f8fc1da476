/*
 * Runnable tied to a RequestTask whose mode picks one of two steps. Mode 0 reads the task's signal
 * source, wraps the result with the task's options and request info, and sets it as the task
 * result. Any other mode posts a mode-0 copy to the task's executor, so the read itself always
 * runs there.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final byte mode;
    public final RequestTask task;

    public TaskRunnable(RequestTask task, byte mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                SignalSource source = this.task.signalSource;
                VideoSignals signals = new VideoSignals(source.read(), this.task.options, this.task.requestInfo);
                // The result is set only after the read completes; an exception from read leaves
                // the result unset and propagates out of run.
                this.task.result.set(signals);
                break;
            }
            default: {
                // re-posts itself in mode 0 on the task's executor
                RequestTask current = this.task;
                TaskRunnable next = new TaskRunnable(current, ((byte)0));
                current.executor.execute(next);
            }
        }
    }
}
