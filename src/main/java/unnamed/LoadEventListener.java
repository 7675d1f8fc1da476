/*
 * Callback contract for the lifecycle of loads in media periods: start, completion, cancellation,
 * error and discarded upstream data. Each event carries a window index and a period id, and every
 * event except the upstream discard also carries load info.
 */
package unnamed;

import java.io.IOException;

public interface LoadEventListener {
    void onLoadStarted(int windowIndex, IndexedValue mediaPeriodId, LoadEventInfo loadEventInfo, BinParams mediaLoadData, int retryCount);
    void onLoadError(int windowIndex, IndexedValue mediaPeriodId, LoadEventInfo loadEventInfo, BinParams mediaLoadData, IOException error, boolean wasCanceled);
    void onUpstreamDiscarded(int windowIndex, IndexedValue mediaPeriodId, BinParams mediaLoadData);
    void onLoadCanceled(int windowIndex, IndexedValue mediaPeriodId, LoadEventInfo loadEventInfo, BinParams mediaLoadData);
    void onLoadCompleted(int windowIndex, IndexedValue mediaPeriodId, LoadEventInfo loadEventInfo, BinParams mediaLoadData);
}
