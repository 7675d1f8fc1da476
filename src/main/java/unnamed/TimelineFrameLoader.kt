/*
 * Fills a holder with the timeline frames for the range from minTime to maxTime, trying the
 * cheapest source first. A hit in the shared cache ends the call at once. Otherwise the holder's
 * current frames are trimmed to the range, and the wanted timestamps are checked against them.
 * FrameReader reads the video only when some timestamp has no frame, and it hands the timestamps,
 * found frames and lookup map to FrameLoadedHandler.
 */
package unnamed

import android.content.Context
import android.util.Log

private class TimelineFrameLoader(
    private val cacheKey: String,
    private val minTime: Long,
    private val maxTime: Long,
    private val stepMillis: Long,
    private val context: Context,
    private val videoPath: String,
    private val frameSource: StateHolder2,
    private val frameCount: Int,
    private val sink: StateHolder2,
    private val retryCount: Int,
    private val useCache: Boolean,
    private val debugEnabled: Boolean,
) {
    suspend operator fun invoke(holder: ListHolder) {
        // Fast cache lookup — return immediately on hit.
        val cached = TimelineFrames.cache.get(cacheKey)
                as List<ClipFrame>?
        if (cached != null) {
            holder.setValue(cached)
            return
        }
        // Keep only the frames inside [minTime, maxTime].
        val sourceFrames = holder.state.value as List<ClipFrame>
        val filtered = sourceFrames.filter { frame ->
            val time = (FrameTimeLookup.get(frame) as Number).toLong()
            time in minTime..maxTime
        }

        // Publishing only when the size changed avoids a redundant update when no frame fell
        // outside the range.
        if (filtered.size != (holder.state.value as List<*>).size) {
            holder.setValue(filtered)
        }
        // Build a quick time-to-frame lookup.
        val canonical = buildMap { filtered.forEach { put(it.timeMillis, it) } }
        // Wanted timestamps: minTime, then every step-aligned time below maxTime.
        val timestamps = if (maxTime <= minTime) {
            listOf(minTime)
        } else {
            // Example: minTime 1250, stepMillis 1000, maxTime 4000 gives 1250/1000*1000+1000 =
            // 2000, so the timestamps are [1250, 2000, 3000]; maxTime is excluded by until.
            // stepMillis must be positive, since zero divides by zero and step rejects
            // non-positive values.
            listOf(minTime) +
                ((minTime / stepMillis * stepMillis + stepMillis) until maxTime step stepMillis)
        }
        // Use the already loaded frames when every timestamp has one.
        val cachedFrames = timestamps.mapNotNull { canonical[it] }
        // mapNotNull drops misses, so equal sizes mean every timestamp had a frame; caching them
        // lets the next call return at the first lookup.
        if (cachedFrames.size == timestamps.size) {
            holder.setValue(cachedFrames)
            TimelineFrames.cache.put(cacheKey, cachedFrames)
            return
        }
        // Otherwise read the frames from the video.
        try {
            FrameReader.readFrames(
                context,
                videoPath,
                StateCallback(frameSource, 22.toByte()),
                1000L * minTime,
                FrameLoadedHandler(
                    timestamps,
                    frameCount,
                    holder,
                    filtered,
                    minTime,
                    maxTime,
                    cacheKey,
                    cachedFrames,
                    canonical,
                    sink,
                    retryCount,
                    useCache,
                    debugEnabled,
                    null,
                ),
            )
        } catch (e: RuntimeException) {
            // Only a RuntimeException is caught here, and the holder keeps whatever was last set.
            Log.w("Timeline", "Could not read frames", e)
        }
    }
}
