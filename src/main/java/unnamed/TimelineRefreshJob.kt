/*
 * Handles one timeline update from a triple of segments, position and thumbnail cache. Three
 * shared ResumableCoroutine holders carry state between calls: doneFlag marks that the last update
 * was null, lastResult keeps the previous scrubbing mode, and cancelled is read after preparation
 * so that stale results are dropped.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.torvino.VidTrim.EditActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Handles one timeline update. While the scrubbing mode repeats, updates are
 * delayed by 300 ms. Cached thumbnails that match the segments are collected,
 * a loading job runs while the timeline is prepared, and the result is applied
 * to the timeline unless [cancelled] is set.
 */
class TimelineRefreshJob(
    private val doneFlag: ResumableCoroutine,
    private val lastResult: ResumableCoroutine,
    private val activity: EditActivity,
    private val cancelled: ResumableCoroutine,
) : suspend (Triple<TimelineSegments?, Int, Map<List<Any?>, CachedThumbnail>>) -> Unit {
    override suspend fun invoke(update: Triple<TimelineSegments?, Int, Map<List<Any?>, CachedThumbnail>>) {
        val segments = update.first
        val position = update.second
        val cache = update.third
        if (segments == null) {
            doneFlag.value = true
            return
        }
        // doneFlag is true only right after a null update. So two scrubbing updates in a row wait
        // 300 ms, while an update after a null one or after a mode switch runs at once.
        if (!doneFlag.value && segments.isScrubbing == lastResult.value) {
            delay(300L)
        }
        doneFlag.value = false
        val scrubbing = segments.isScrubbing
        val clips = segments.clips
        val cutPoints = segments.cutPoints
        lastResult.value = scrubbing

        // This is read before the suspending prepareTimeline call, and a state that is not
        // EditState throws ClassCastException.
        val latestUiState = activity.getEditorViewModel().uiState.value as EditState
        val options = TimelineSnapshot(segments.positions, segments.format, false, clips)

        // Thumbnails already cached for a segment, keyed by segment index.
        val neededSegments = clips.indices.mapNotNull { segIndex ->
            val key = listOf(
                options.positions[segIndex],
                options.positions[segIndex + 1],
                cutPoints[segIndex],
                cutPoints[segIndex + 1],
                options.segmentDurations(cutPoints)[segIndex],
                thumbnailRangeKey(options, thumbnailRange(options, cutPoints)),
                options.format.width,
                options.format.height,
                options.format.rotation,
            )
            // The nine-value key matches by list equality. Reading segIndex + 1 needs positions
            // and cutPoints to hold one more entry than clips, and segments with no cache hit are
            // left out of the map.
            cache[key]?.let { segIndex to it }
        }.toMap()

        val workerJob = activity.lifecycleScope.launch(block = EditActivityJob(activity, null, 8))
        val frameProvider = try {
            activity.prepareTimeline(options, cutPoints)
        } finally {
            // This runs in finally, so the side job stops and the loading flag clears even if
            // prepareTimeline throws.
            workerJob.cancel()
            activity.getEditorViewModel().setTimelineLoading(false)
        }

        // This check comes only after the suspension, so a cancelled update still clears loading
        // but never reaches the view.
        if (!cancelled.value) {
            activity.timelineView?.snapshotTimelineState(
                options,
                segments.cutPoints,
                segments.needsCrop,
                activity.timelineStyle,
                latestUiState.videoWidth.toInt(),
                neededSegments,
                segments.settings,
                frameProvider,
            )

            // Only a changed position is stored. The seek uses the view model's positionMs and is
            // skipped until the player is ready.
            if (position != activity.pendingPositionMs) {
                activity.pendingPositionMs = position
                if (activity.playerReady) {
                    activity.seekPlayerTo(activity.getEditorViewModel().positionMs.value)
                }
            }
        }
    }
}
