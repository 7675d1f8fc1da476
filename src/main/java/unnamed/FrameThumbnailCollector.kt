/*
 * Fetches video frames for timeline times that pdsDataSource does not already hold, turns each
 * into a scaled bitmap and publishes the growing list into frames after every fetch. Each interim
 * list is padded with candidate placeholders that fall in the preview range and have no fetched
 * frame yet. The final list holds only real frames, and it is cached under thumbnailKey if any
 * exist.
 */
package unnamed

import androidx.compose.runtime.MutableState

private suspend fun ComposeLambda.collectFrames(
    missingTimesMs: List<Long>,
    port: Int,
    frames: FramesState,
    candidates: List<ClipFrame>,
    previewStartSec: Long,
    previewEndSec: Long,
    thumbnailKey: String,
    initialFrames: ArrayList<ClipFrame>,
    pdsDataSource: LinkedHashMap<Long, Any?>,
    phasePointer: MutableState<*>,
    width: Int,
    filterBitmap: Boolean,
    locked: Boolean,
) {
    // The list starts with initialFrames, so frames fetched below are appended after them.
    val current = ArrayList<ClipFrame>(missingTimesMs.size).apply { addAll(initialFrames) }
    val fetchTimes = ArrayList<Long>()
    for (time in missingTimesMs) {
        // Times already present in pdsDataSource are never fetched again.
        if (time !in pdsDataSource) fetchTimes += time
    }
    val sortedTimes = fetchTimes.sortedWith(StateComparator(phasePointer, 4))
    for (time in sortedTimes) {
        // The time is passed in microseconds. A null result adds no frame, but the placeholder
        // list below is still republished for that step.
        val result = this.fetchFrame(time * 1000, port)
        if (result != null) {
            val original = result.bitmap
            val bitmap = BitmapUtils.prepareFrame(original, width, filterBitmap, locked)
            current.add(
                ClipFrame(
                    timeMs = time,
                    pictureTimeMs = result.timeUs / 1000,
                    image = Image2(bitmap),
                )
            )
        }

        // Candidates inside the preview range that have no fetched frame yet
        val timeSet = current.mapTo(HashSet()) { it.timeMs }
        val placeholders = ArrayList<ClipFrame>()
        for (candidate in candidates) {
            // The range check is inclusive at both ends.
            if (candidate.timeMs !in previewStartSec * 1000..previewEndSec * 1000) continue
            if (candidate.timeMs !in timeSet) placeholders += candidate
        }
        val merged = current + placeholders
        frames.value = merged.sortedWith(KeyComparator(20))
    }

    // This final publish drops the placeholders, leaving only fetched and initial frames.
    frames.value = current.sortedWith(KeyComparator(19))
    if (current.isNotEmpty()) {
        TimelineComposables.thumbnailCache.put(thumbnailKey, frames.state.value)
    }
}
