/*
 * Each subclass supplies run(). schedule and cancel keep at most one pending post per instance by
 * always removing the previous post first. All instances post through one lazily created
 * main-looper handler.
 */
package unnamed;

import android.os.Handler;

/**
 * Posts {@link #run()} to the main looper after a delay. A non-zero
 * {@code scheduledAt} marks a pending run; all instances share one handler.
 */
public abstract class DelayedTask {
    public static volatile MainThreadHandler handler;
    public volatile long scheduledAt;
    public final Host host;
    public final DelayedRunnable runnable;

    public DelayedTask(Host host) {
        yx8.u(host);
        this.host = host;
        this.runnable = new DelayedRunnable(this, false, host, (byte) 14);
    }

    /**
     * Cancels any pending run and, for a non-negative {@code delay}, schedules
     * {@link #run()} after {@code delay} milliseconds.
     */
    public final void schedule(long delay) {
        cancel();
        // A negative delay therefore only cancels.
        if (delay >= 0) {
            Host host = this.host;
            // The host's clock reads the system time.
            host.getClock();
            // The current time serves as the non-zero marker that isScheduled reads.
            this.scheduledAt = System.currentTimeMillis();
            // postDelayed returns false when the message could not be queued, for example because
            // the looper is quitting.
            if (!getHandler().postDelayed(this.runnable, delay)) {
                host.getLogger().warnings.warn("Failed to schedule delayed post. time", delay);
            }
        }
    }

    /**
     * Whether a run is currently scheduled.
     */
    public final boolean isScheduled() {
        return this.scheduledAt != 0;
    }

    /**
     * Clears the schedule marker and removes any pending run.
     */
    public final void cancel() {
        this.scheduledAt = 0;
        getHandler().removeCallbacks(this.runnable);
    }

    /**
     * Lazily creates the shared main-looper handler with double-checked locking.
     */
    public final Handler getHandler() {
        // The volatile field is read without the lock first, so only the first creation has to
        // synchronize.
        if (handler != null) {
            return handler;
        }
        synchronized (DelayedTask.class) {
            if (handler == null) {
                // Built on the main looper of the host's context, so run executes on the main
                // thread.
                handler = new MainThreadHandler(this.host.getContext().getMainLooper(), (byte) 2);
            }
            return handler;
        }
    }

    public abstract void run();
}
