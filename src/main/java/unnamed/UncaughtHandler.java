/*
 * Routes a thread's uncaught exceptions to the owner's error log. Each entry is tagged with the
 * name fixed at construction, not with the name of the failing thread.
 */
package unnamed;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public synchronized void uncaughtException(final Thread thread, final Throwable throwable) {
        this.owner.getLogger().errorLog.log(this.threadName, throwable);
    }

    public UncaughtHandler(final CrashReporter owner, final String threadName) {
        this.owner = owner;
        this.threadName = threadName;
    }

    public final CrashReporter owner;

    public final String threadName;
}
