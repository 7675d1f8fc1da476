/*
 * Wraps a Runnable as a future so that a failure while running is recorded on the future and still
 * passed to the caller.
 */
package unnamed;

public final class RunnableTask extends FutureBase implements Runnable
{
    public final Runnable task;
    
    public RunnableTask(final Runnable task) {
        task.getClass();
        this.task = task;
    }
    
    @Override
    public final String pendingDescription() {
        return "task=[" + this.task + "]";
    }
    
    @Override
    public final void run() {
        try {
            this.task.run();
        }
        catch (Throwable t) {
            // Records the failure on the future before rethrowing it to the thread that called
            // run.
            this.setFailure(t);
            throw t;
        }
    }
}
