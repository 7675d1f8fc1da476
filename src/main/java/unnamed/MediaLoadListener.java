/*
 * Callbacks for media load events, each identified by window index and period key. Start,
 * completion, cancel and error events also carry LoadInfo and MediaData, while upstream-discard
 * and format-change events carry only MediaData. Cancel adds a retry count; error adds the
 * IOException and a canceled flag.
 */
package unnamed;

import java.io.IOException;

/**
 * Notified about key media loading operations.
 */
public interface MediaLoadListener {
    void onLoadStarted(final int windowIndex, final MediaPeriodKey periodKey, final LoadInfo loadInfo, final MediaData mediaData);
    
    void onLoadCompleted(final int windowIndex, final MediaPeriodKey periodKey, final LoadInfo loadInfo, final MediaData mediaData);
    
    void onLoadCanceled(final int windowIndex, final MediaPeriodKey periodKey, final LoadInfo loadInfo, final MediaData mediaData, final int retryCount);
    
    void onLoadError(final int windowIndex, final MediaPeriodKey periodKey, final LoadInfo loadInfo, final MediaData mediaData, final IOException error, final boolean wasCanceled);
    
    void onUpstreamDiscarded(final int windowIndex, final MediaPeriodKey periodKey, final MediaData mediaData);
    
    void onDownstreamFormatChanged(final int windowIndex, final MediaPeriodKey periodKey, final MediaData mediaData);
}
