/*
 * Reads frameCount frames, evenly spaced in time, from the media at path on the IO dispatcher.
 * After each attempt it publishes the frames loaded so far into the shared state, and it caches
 * the result under cacheKey when at least one frame loaded. The frame reader is always handed to a
 * final background task, even when the caller is cancelled.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class FilmstripFrameLoader(
    val context: Context, val path: String,
    val frameCount: Int, val startTimeUs: Long,
    val endTimeUs: Long, val cacheKey: String,
    val width: Int, val height: Int,
    val fastSeek: Boolean, val highResolution: Boolean
) : suspend (MultimapValueIterator<Any?>) -> Unit {

    override suspend fun invoke(state: MultimapValueIterator<Any?>) {
        // Skips the work when the state already holds frames.
        if (!(state.value as Collection<*>).isEmpty()) {
            return
        }
        val frameSource = StripFrameReader(context, path)
        try {
            val loadedFrames = ArrayList<PhotoItem>(frameCount)
            for (i in 0 until frameCount) {
                var timeUs = startTimeUs
                if (frameCount != 1) {
                    // Spread the frames evenly between the start and end times
                    timeUs += (endTimeUs - timeUs) * i / (frameCount - 1)
                }
                val frame = withContext(
                    Dispatchers.IO,
                    FrameGrabBlock(frameSource, timeUs, width, height, fastSeek, highResolution, null)
                ) as Bitmap?
                if (frame != null) {
                    loadedFrames.add(PhotoItem(frame))
                }
                // A fresh copy is published after every frame, so observers see the strip grow
                // step by step.
                state.value = loadedFrames.toList()
            }
            if (loadedFrames.isNotEmpty()) {
                TimelineFrames.cache.put(cacheKey, state.value)
            }
        } catch (e: RuntimeException) {
            // Only a RuntimeException is caught; frames loaded before the failure stay in the
            // state but are not cached.
            Log.w("Timeline", "Could not read frames", e)
        } finally {
            // NonCancellable lets this task run even when the loading coroutine was cancelled.
            withContext(NonCancellable + Dispatchers.IO, BackgroundTask(frameSource, null, 9.toByte()))
        }
    }
}
