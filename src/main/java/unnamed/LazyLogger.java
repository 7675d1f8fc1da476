/*
 * Puts off the Logger.getLogger lookup until the first request and caches the result in a volatile
 * field, so concurrent callers share one instance. The constructors fix the logger name, taken
 * from a string or a class name, and a mode byte that picks the lock type. Modes 2 and 3 lock on a
 * LockObject, and all other modes lock on a plain Object. Both getters run the same check, lock
 * and recheck sequence against that lock.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Creates its {@link Logger} on first use, guarded by double-checked locking.
 */
public final class LazyLogger {

    public final String loggerName;
    /**
     * Volatile, so that a thread whose unlocked read sees a non-null value also sees a fully built
     * Logger.
     */
    public volatile Object logger;
    public final byte mode;
    public final Object lock;

    /**
     * Only the name is kept, and the mode is set to 1, so this instance locks on a plain Object.
     */
    public LazyLogger(final String loggerName, Path2 logDirectory, Transform log, ScopeHolder appContext) {
        mode = 1;
        this.loggerName = loggerName;
        lock = new Object();
    }

    public LazyLogger(final Class clazz, byte mode) {
        this.mode = mode;
        switch (mode) {
            case 2:
                lock = new LockObject();
                loggerName = clazz.getName();
                return;
            case 3:
                lock = new LockObject();
                loggerName = clazz.getName();
                return;
            default:
                lock = new Object();
                loggerName = clazz.getName();
                return;
        }
    }

    public Logger getLogger() {
        Logger result = (Logger) this.logger;
        if (result != null) {
            return result;
        } else {
            synchronized (this.lock) {
                // Reads the field again under the lock, because another thread may have created
                // the logger between the first check and taking the lock.
                result = (Logger) this.logger;
                if (result == null) {
                    result = Logger.getLogger(this.loggerName);
                    this.logger = result;
                }

                return result;
            }
        }
    }

    public Logger getLoggerByMode() {
        switch (mode) {
            case 2: {
                Logger result = (Logger) this.logger;
                if (result == null) {
                    // The cast holds because the class-based constructor always stores a
                    // LockObject when the mode is 2.
                    LockObject lockInstance = (LockObject) this.lock;
                    synchronized (lockInstance) {
                        result = (Logger) this.logger;
                        if (result == null) {
                            result = Logger.getLogger(this.loggerName);
                            this.logger = result;
                        }
                    }
                }
                return result;
            }

            // Every mode except 2 takes this branch, including mode 3, which also holds a
            // LockObject; it locks without a cast.
            default: {
                Logger result = (Logger) this.logger;
                if (result == null) {
                    Object lockInstance = this.lock;
                    synchronized (lockInstance) {
                        result = (Logger) this.logger;
                        if (result == null) {
                            this.logger = Logger.getLogger(this.loggerName);
                            result = (Logger) this.logger;
                        }
                    }
                }
                return result;
            }
        }
    }
}
