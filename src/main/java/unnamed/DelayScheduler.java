/*
 * Contract for delayed work: resuming a continuation, or running a task on a dispatcher behind a
 * disposable handle.
 */
package unnamed;

public interface DelayScheduler
{
    void scheduleResume(final long delayMillis, final CancellableContinuation continuation);

    DisposableHandle scheduleTask(final long delayMillis, final Runnable block, final Dispatcher context);
}
