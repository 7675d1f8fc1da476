/*
 * Holds a fixed set of session collaborators and exposes two operations on the current
 * SessionImpl: shutting it down and reading its status. Both treat a null session as nothing to
 * do. release signals the session under its release lock, then stops and waits for the worker
 * outside that lock and rethrows any error the session recorded. fillStatus reads the status under
 * a separate status lock.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;

public final class SessionManager {
    public final Context context;
    public final SessionConfig config;
    public final SessionCallbacks callbacks;
    public final DefaultAlignment defaults;
    public final SessionClock clock;
    public final SessionHolder holder;
    public final Alignment alignment;
    public final SessionLogger logger;
    public final TextMeasure measure;
    public final MessageSender sender;
    public final LogSessionId logSessionId;
    public final boolean enabled;
    public final ResultHolder result;
    public final String tag;
    public final SessionRegistry registry;
    public final Path2 path;
    /**
     * session is the only mutable field. While it is null, release does nothing and fillStatus
     * returns 0.
     */
    public SessionImpl session;

    public SessionManager(Context context, SessionConfig sessionConfig, SessionCallbacks sessionCallbacks, DefaultAlignment defaultAlignment, SessionClock sessionClock, SessionHolder sessionHolder, Alignment alignment, SessionLogger sessionLogger, TextMeasure textMeasure, MessageSender messageSender, LogSessionId logSessionId, boolean enabled, ResultHolder resultHolder, String tag) {
        this.context = context;
        this.config = sessionConfig;
        this.callbacks = sessionCallbacks;
        this.defaults = defaultAlignment;
        this.clock = sessionClock;
        this.holder = sessionHolder;
        this.alignment = alignment;
        this.logger = sessionLogger;
        this.measure = textMeasure;
        this.sender = messageSender;
        this.logSessionId = logSessionId;
        this.result = resultHolder;
        this.tag = tag;
        this.enabled = enabled;
        // Each manager gets its own registry and path. Path2 receives this manager as the last
        // constructor step, after every field is assigned.
        this.registry = new SessionRegistry();
        this.path = new Path2(this);
    }

    public final void release() {
        SessionImpl sessionImpl = this.session;
        if (sessionImpl != null) {
            Object lock = sessionImpl.releaseLock;
            synchronized (lock) {
                // A session already marked released returns here, skipping worker shutdown and the
                // error rethrow.
                if (sessionImpl.released) {
                    return;
                }
                sessionImpl.clearPending();
                MessageSender messageSender = sessionImpl.sender;
                // The message is obtained with what 4 and arg1 1 through the session's own sender,
                // not the manager's sender field, and it is sent while releaseLock is still held.
                PendingMessage pending = MessageSender.obtainPendingMessage();
                pending.message = messageSender.handler.obtainMessage(4, 1, 0, null);
                pending.send();
            }
            // The worker is stopped and awaited after the lock is left, so other code taking
            // releaseLock is not blocked during termination.
            sessionImpl.worker.stop();
            sessionImpl.worker.awaitTermination();
            // An error stored on the session reaches the caller only after the worker has
            // terminated.
            RuntimeException failure = sessionImpl.releaseError;
            if (failure != null) {
                throw failure;
            }
        }
    }

    public final int fillStatus(AdErrorCode result) {
        SessionImpl sessionImpl = this.session;
        if (sessionImpl == null) {
            return 0;
        }
        int status;
        // status and statusDetail are read under one lock, so the detail copied matches the status
        // returned.
        synchronized (sessionImpl.statusLock) {
            status = sessionImpl.status;
            // Only status 2 copies the detail into result.code; for any other status, result is
            // left untouched.
            if (status == 2) {
                result.code = sessionImpl.statusDetail;
            }
        }
        return status;
    }
}
