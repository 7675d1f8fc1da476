/*
 * Defers reporting one TrackChangeEvent: run passes the captured event to the owner's
 * playbackSession.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeRunnable implements Runnable {
    public final TrackChangeEvent event;
    public final TrackOwner owner;

    public TrackChangeRunnable(TrackOwner metricsManager, TrackChangeEvent event) {
        this.owner = metricsManager;
        this.event = event;
    }

    @Override
    public final void run() {
        owner.playbackSession.reportTrackChangeEvent(event);
    }
}
