/*
 * Defers reporting a TrackChangeEvent. When run, it hands the stored event to owner.session, which
 * is read at run time rather than at construction.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeTask implements Runnable {
  public final MetricsReporter owner;
  public final TrackChangeEvent event;

  public TrackChangeTask(MetricsReporter owner, TrackChangeEvent event) {
    this.owner = owner;
    this.event = event;
  }

  @Override
  public final void run() {
    TrackChangeEvent event = this.event;
    this.owner.session.reportTrackChangeEvent(event);
  }
}
