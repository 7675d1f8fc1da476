/*
 * Wraps a ScheduledExecutorService. Each schedule call wraps the work in a task object, passes it
 * to the delegate, and returns a ScheduledTaskFuture that pairs the task with the delegate's
 * future. close shuts the executor down and blocks until it has terminated.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Scheduled executor wrapper whose {@code close()} shuts down and waits for termination.
 */
public final class ShutdownAwaitingExecutor extends ListeningExecutorDecorator implements ScheduledExecutorService {
    public final ScheduledExecutorService delegate;

    public ShutdownAwaitingExecutor(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public final void close() {
        if (this == ForkJoinPool.commonPool()) return;
        if (isTerminated()) return;
        shutdown();
        // Records whether an interrupt arrived, so the interrupt can be restored once waiting
        // ends.
        boolean interrupted = false;
        // Waits in one-day steps until termination. The first interrupt escalates to shutdownNow;
        // later interrupts are swallowed and the loop keeps waiting.
        while (true) {
            try {
                if (awaitTermination(1, TimeUnit.DAYS)) break;
            } catch (InterruptedException e) {
                if (!interrupted) {
                    shutdownNow();
                    interrupted = true;
                }
            }
        }
        // Restores the interrupt status that the caught InterruptedException cleared.
        if (interrupted) Thread.currentThread().interrupt();
    }

    @Override
    public final ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // The Runnable is adapted to a Callable that returns null, so the same task type serves
        // both one-shot schedule overloads.
        CallableFutureTask task = new CallableFutureTask(Executors.callable(command, null));
        ScheduledFuture future = delegate.schedule(task, delay, unit);
        return new ScheduledTaskFuture(task, future);
    }

    @Override
    public final ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        // Periodic runs are wrapped in RepeatingTask rather than in the one-shot
        // CallableFutureTask.
        RepeatingTask task = new RepeatingTask(command);
        ScheduledFuture future = delegate.scheduleAtFixedRate(task, initialDelay, period, unit);
        return new ScheduledTaskFuture(task, future);
    }

    @Override
    public final ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        RepeatingTask task = new RepeatingTask(command);
        ScheduledFuture future = delegate.scheduleWithFixedDelay(task, initialDelay, delay, unit);
        return new ScheduledTaskFuture(task, future);
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        CallableFutureTask task = new CallableFutureTask(callable);
        ScheduledFuture future = delegate.schedule(task, delay, unit);
        return new ScheduledTaskFuture(task, future);
    }
}
