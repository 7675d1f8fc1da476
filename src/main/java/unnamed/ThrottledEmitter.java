/*
 * Turns each incoming Long into a throttled progress update. If the shared state is cancelled it
 * throws CancellationException; otherwise it emits a ProgressEvent only when EditorUtils.isStale
 * accepts the current time and the last emit time. The last emit time lives in a LongHolder passed
 * in, so emitters built on the same holder throttle together. Both kind branches run the same
 * steps.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.CancellationException;

public final class ThrottledEmitter implements ValueMapper {
    public final byte kind;
    public final StateHolder state;
    public final LongHolder lastEmit;
    public final long startTime;
    public final long interval;

    public ThrottledEmitter(StateHolder stateHolder, LongHolder longHolder, long startTime, long interval, byte kind) {
        this.kind = kind;
        this.state = stateHolder;
        this.lastEmit = longHolder;
        this.startTime = startTime;
        this.interval = interval;
    }

    @Override
    public final Object transform(Object value) {
        // The value must be a Long, or the cast fails.
        long it = (Long) value;
        final StateHolder state = this.state;
        switch (this.kind) {
            case 0:
                final LongHolder lastEmit = this.lastEmit;
                long startTime = this.startTime;
                long interval = this.interval;
                // Checked before the clock is read, so a cancelled state never emits.
                if (state.cancelled) {
                    throw new CancellationException();
                } else {
                    // elapsedRealtime is monotonic and keeps counting through deep sleep, so
                    // changes to the wall clock cannot stall or rush the throttle.
                    final long now = SystemClock.elapsedRealtime();
                    if (EditorUtils.isStale(now, lastEmit.value)) {
                        // The holder is updated before emitting, so the next value is compared
                        // against this emission's time.
                        lastEmit.value = now;
                        ProgressFlow flow = state.state.flow;
                        // The third argument is now minus interval; for example, now 10000 and
                        // interval 500 give 9500.
                        ProgressEvent event = new ProgressEvent(it, startTime, now - interval);
                        flow.updateState(null, event);
                    }
                    return Unit.VALUE;
                }
        }
        final LongHolder lastEmit = this.lastEmit;
        long startTime = this.startTime;
        long interval = this.interval;
        if (state.cancelled) {
            throw new CancellationException();
        } else {
            long now = SystemClock.elapsedRealtime();
            if (EditorUtils.isStale(now, lastEmit.value)) {
                lastEmit.value = now;
                ProgressFlow flow = state.state.flow;
                ProgressEvent event = new ProgressEvent(it, startTime, now - interval);
                flow.updateState(null, event);
            }
            return Unit.VALUE;
        }
    }
}
