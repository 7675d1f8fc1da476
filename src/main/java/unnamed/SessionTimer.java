/*
 * Holds an atomic timestamp seeded from the session's request counter at construction;
 * setTimestamp replaces it atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class SessionTimer {
    public final AtomicLong timestamp = new AtomicLong();

    public SessionTimer(SessionHolder sessionHolder) {
        timestamp.set(((AdLoaderParams) sessionHolder.source.value).requestCounter.get());
    }

    public final void setTimestamp(long j) {
        timestamp.set(j);
    }
}
