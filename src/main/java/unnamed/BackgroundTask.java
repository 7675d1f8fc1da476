/*
 * Runs one of two background jobs, chosen by the kind byte that each constructor fixes. Kind 0
 * opens a playback metrics session and hands its session id to a shared holder. Kind 1 records a
 * log event through a dispatcher. The three object fields hold different types for each kind, so
 * run casts them back in the same order the matching constructor stored them.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.util.Log;

public final class BackgroundTask implements Runnable {
    /**
     * Set to 0 or 1 by the constructor that was used; run treats any value other than 0 as the
     * event-recording job.
     */
    public final byte kind;
    public final Object payload;
    public final boolean flag;
    public final Object store;
    public final Object listener;

    public BackgroundTask(Context context, boolean flag, MetricsStore store, SessionHolder listener) {
        this.kind = 0;
        this.payload = context;
        this.flag = flag;
        this.store = store;
        this.listener = listener;
    }

    public BackgroundTask(LayerState payload, LogEvent store, EventMeta listener, boolean flag) {
        this.kind = 1;
        this.payload = payload;
        this.store = store;
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.payload;
                boolean z = this.flag;
                MetricsStore metricsStore = (MetricsStore) this.store;
                SessionHolder sessionHolder = (SessionHolder) this.listener;
                // The metrics manager can be absent, so a null result skips session creation and
                // the task returns after logging a warning.
                MediaMetricsManager mediaMetricsManager = (MediaMetricsManager) context.getSystemService("media_metrics");
                MetricsSession metricsSession = null;
                if (mediaMetricsManager != null) {
                    metricsSession = new MetricsSession(context, mediaMetricsManager.createPlaybackSession());
                }
                if (metricsSession == null) {
                    MediaUtils3.logWarning("ExoPlayerImpl", "MediaMetricsService unavailable.");
                    return;
                }
                // The store receives the session only when the flag is set; the holder below
                // receives the session id either way.
                if (z) {
                    metricsStore.setSession(metricsSession);
                }
                LogSessionId sessionId = metricsSession.mediaMetrics.getSessionId();
                // Locking the holder keeps the check and the write of its session id together. The
                // assertion requires that no id has been set yet, so running this a second time
                // for the same holder fails the assertion.
                synchronized (sessionHolder) {
                    HolderState holderState = sessionHolder.holder;
                    Assertions.assertTrue(PlatformCompat.isLogSessionNone(holderState.sessionId));
                    holderState.sessionId = sessionId;
                }
                return;
            default:
                LayerState layerState = (LayerState) this.payload;
                LogEvent logEvent = (LogEvent) this.store;
                EventMeta eventMeta = (EventMeta) this.listener;
                boolean z2 = this.flag;
                // Level 3 is debug; the message is logged only when that level is enabled for the
                // tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", null);
                }
                ((Dispatcher) layerState.dispatcher).record(logEvent, eventMeta.payload, z2);
                return;
        }
    }
}
