/*
 * Runnable that defers one report: when run, it passes the stored PlaybackMetrics to the reporter
 * held by the given PlaybackReporter, on whatever thread runs it.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class MetricsReporterTask implements Runnable {

    public final PlaybackReporter reporter;
    public final PlaybackMetrics metrics;

    public MetricsReporterTask(PlaybackReporter reporter, PlaybackMetrics metrics) {
        this.reporter = reporter;
        this.metrics = metrics;
    }

    @Override
    public final void run() {
        this.reporter.reporter.reportPlaybackMetrics(metrics);
    }
}
