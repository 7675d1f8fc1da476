/*
 * Stands in for a MediaPeriod that can only be created later, once mediaSource has been assigned
 * and createPeriod is called. Until then it records a prepare request, the caller's callback and
 * any pending seek, and createPeriod replays them on the new inner period. After creation almost
 * every call is forwarded to the inner period. isLoading, continueLoading and
 * maybeThrowPrepareError tolerate its absence; the other forwarding methods assume it exists. The
 * inner period's callbacks come back here and are passed on with this wrapper as the source.
 */
package unnamed;

public final class DeferredMediaPeriod implements MediaPeriod, MediaPeriodCallback {

  public final Allocator allocator;
  public final long timeUs;

  public final IndexedValue periodId;

  /**
   * Null until createPeriod runs; the forwarding methods that do not check it throw
   * NullPointerException before then.
   */
  public MediaPeriod mediaPeriod;

  /**
   * createPeriod reads this without a null check, so it must be set first.
   */
  public MediaSource mediaSource;
  public MediaPeriodCallback callback;
  public boolean prepareRequested;
  public long pendingSeekUs;

  public DeferredMediaPeriod(IndexedValue periodId, Allocator allocator, long timeUs) {
    this.periodId = periodId;
    this.allocator = allocator;
    this.timeUs = timeUs;
    // -9223372036854775807L marks that no seek is pending
    pendingSeekUs = -9223372036854775807L;
  }

  public void createPeriod(IndexedValue periodId) {
    // A pending seek takes precedence over the construction-time position, so the inner period
    // starts where the caller last asked.
    long positionUs = pendingSeekUs != -9223372036854775807L ? pendingSeekUs : timeUs;
    MediaSource mediaSource = this.mediaSource;
    mediaPeriod = mediaSource.createPeriod(periodId, allocator, positionUs);
    // Replays calls that came in before the inner period existed. Passing this as the callback
    // routes onPrepared back through this wrapper.
    if (prepareRequested) {
      mediaPeriod.requestPrepare();
    }
    if (callback != null) {
      mediaPeriod.prepare(/* callback= */ this, positionUs);
    }
  }

  @Override
  public void maybeThrowPrepareError() {
    // Before the inner period exists, errors from the source are reported instead. With neither
    // set, nothing is thrown.
    if (mediaPeriod != null) {
      mediaPeriod.maybeThrowPrepareError();
    } else if (mediaSource != null) {
      mediaSource.maybeThrowSourceInfoRefreshError();
    }
  }

  @Override
  public void requestPrepare() {
    prepareRequested = true;

    if (mediaPeriod != null) {
      mediaPeriod.requestPrepare();
    }
  }

  @Override
  public TrackGroupArray getTrackGroups() {
    return mediaPeriod.getTrackGroups();
  }

  @Override
  public void prepare(MediaPeriodCallback callback, long positionUs) {
    // The callback is kept so that a later createPeriod can prepare the inner period. The
    // positionUs argument is not used; the pending seek or timeUs decides the start.
    this.callback = callback;
    if (mediaPeriod != null) {
      mediaPeriod.prepare(this, pendingSeekUs != -9223372036854775807L ? pendingSeekUs : timeUs);
    }
  }

  @Override
  public long selectTracks(LookupTable[] selections, boolean[] mayRetainStreamFlags,
      SampleReader[] streams, boolean[] streamResetFlags, long positionUs) {
    // Unset the pending seek unless the period has been moved by a subsequent seek.
    long seekUs = pendingSeekUs;
    // Example: with timeUs 0 and pendingSeekUs 5000000, positionUs 0 becomes 5000000, while
    // positionUs 2000000 is kept. In both cases the pending seek is cleared.
    if (seekUs != -9223372036854775807L && positionUs == timeUs) {
      positionUs = seekUs;
    }
    pendingSeekUs = -9223372036854775807L;
    return mediaPeriod.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags,
        positionUs);
  }

  @Override
  public long seekToUs(long positionUs) {
    return mediaPeriod.seekToUs(positionUs);
  }

  @Override
  public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
    return mediaPeriod.getAdjustedSeekPositionUs(positionUs, seekParameters);
  }

  @Override
  public long readDiscontinuity() {
    return mediaPeriod.readDiscontinuity();
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
    mediaPeriod.reevaluateBuffer(positionUs);
  }

  @Override
  public boolean isLoading() {
    return mediaPeriod != null && mediaPeriod.isLoading();
  }

  @Override
  public long getBufferedPositionUs() {
    return mediaPeriod.getBufferedPositionUs();
  }

  @Override
  public boolean continueLoading(LoadingInfo loadingInfo) {
    return mediaPeriod != null && mediaPeriod.continueLoading(loadingInfo);
  }

  @Override
  public long getNextLoadPositionUs() {
    return mediaPeriod.getNextLoadPositionUs();
  }

  @Override
  public void discardBuffer(long positionUs) {
    mediaPeriod.discardBuffer(positionUs);
  }

  @Override
  public void onPrepared(MediaPeriod mediaPeriod) {
    // Reports this wrapper rather than the inner period, so the outer callback sees the object it
    // prepared.
    callback.onPrepared(this);
  }

  @Override
  public void onContinueLoadingRequested(SequenceableLoader source) {
    callback.onContinueLoadingRequested(this);
  }
}
