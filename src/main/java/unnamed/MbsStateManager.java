/*
 * Tracks a three-valued MBS state under a lock. The state changes only through transitionState,
 * which applies a change only when the current state equals the expected one. setMbsState logs the
 * request when a flag is on, then moves the state from 1 to 2 or from 2 to 1. State 3 records the
 * time it was entered. expireStaleState returns it to 1 once the configured timeout has passed,
 * and every transition runs that check first.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;

public final class MbsStateManager {
    public final Clock clock;
    public final EventLoggerProvider eventLoggerProvider;

    public final Object lock = new Object();

    // 1 = idle;
    // 2 = MBS in progress;
    // 3 = held until stateChangedAt + MBS_STATE_TIMEOUT has elapsed, then back to 1
    public volatile byte state = 1;
    public volatile long stateChangedAt = 0L;

    public MbsStateManager(Clock clock, EventLoggerProvider eventLoggerProvider) {
        this.clock = clock;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    public final void setMbsState(boolean mbsInProgress) {
        if ((Boolean) zzba.zzc().get(AdFlags.LOG_MBS_STATE)) {
            LogEvent event = eventLoggerProvider.create();
            event.put("action", "mbs_state");
            // Logs "1" when mbsInProgress is true and "0" otherwise.
            event.put("mbs_state", true != mbsInProgress ? "0" : "1");
            event.send();
        }
        if (mbsInProgress) {
            transitionState(1, 2);
        } else {
            transitionState(2, 1);
        }
    }


    public final void expireStaleState() {
        ((DefaultClock) clock).getClass();

        long currentTimeMillis = System.currentTimeMillis();

        synchronized (lock) {
            if (state == 3) {
                long stateChangedAt = this.stateChangedAt;
                long timeout = (Long) zzba.zzc().get(AdFlags.MBS_STATE_TIMEOUT);
                // Example: state 3 entered at 1000 with a timeout of 500 returns to 1 on any check
                // at 1500 or later.
                if (stateChangedAt + timeout <= currentTimeMillis) {
                    this.state = 1;
                }
            }
        }
    }

    /**
     * A mismatch is ignored without notice. For example, setMbsState(false) while the state is 1
     * leaves it at 1. The time is recorded only when the new state is 3.
     */
    public final void transitionState(int expectedState, int newState) {
        expireStaleState();

        Object obj = lock;
        ((DefaultClock) clock).getClass();
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (obj) {
            if (this.state == expectedState) {
                this.state = (byte) newState;
                if (this.state == 3) {
                    this.stateChangedAt = currentTimeMillis;
                }
            }
        }
    }
}
