/*
 * Scans the first video track of a URI with MediaExtractor and collects the times of sync samples
 * in milliseconds, reporting them through a callback and keeping them in a small per-URI cache.
 * Reading runs in batches on the IO dispatcher and publishes partial results along the way. Each
 * result records how far the scan reached, so a later call can tell a finished list from a partial
 * one.
 */
package unnamed

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.util.Log
import android.util.LruCache
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * Reads and caches the timing of key frames in a video.
 */
internal object KeyFrameReader {
    /**
     * Keyed by the URI string; holds at most eight videos and evicts the least recently used.
     */
    private val keyFrameCache = LruCache<String, CachedKeyFrames>(8)

    suspend fun readKeyFrames(context: Context, uri: String, callback: KeyFrameCallback) {
        val cached = keyFrameCache[uri]
        // Only a fully read video is answered from the cache.
        if (cached != null && cached.readUntil == Double.MAX_VALUE) {
            callback.onKeyFrames(cached)
            return
        }
        val extractor = MediaExtractor()
        try {
            withContext(Dispatchers.IO) { extractor.setDataSource(context, Uri.parse(uri), null) }

            // Find the video track.
            val videoIndex = (0 until extractor.trackCount).firstOrNull { index ->
                extractor.getTrackFormat(index).getString(MediaFormat.KEY_MIME)?.startsWith("video/") == true
            } ?: return // No video track
            extractor.selectTrack(videoIndex)

            // Read key frames in batches of up to 256.
            val times = ArrayList<Long>()
            // Last sample time seen, in microseconds; it becomes readUntil for partial results.
            var lastRead: Long = -1
            var done = false
            // The 10000 cap is checked once per batch, so the list can overshoot it: 40 full
            // batches give 10240 times.
            while (!done && times.size < 10000) {
                val batch = withContext(Dispatchers.IO) {
                    val found = ArrayList<Long>()
                    while (found.size < 256) {
                        val time = extractor.sampleTime
                        if (time == -1L) {
                            break
                        }
                        lastRead = time
                        if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) {
                            found += time
                        }
                        if (!extractor.advance()) {
                            break
                        }
                    }
                    found
                }
                // A short batch means the extractor ran out of samples or could not advance.
                done = batch.size < 256
                for (time in batch) {
                    // Sample times are microseconds, and dividing by 1000 stores milliseconds, so
                    // 2500000 becomes 2500.
                    times += time / 1000
                }
                coroutineContext.ensureActive()

                // Publish when finished, at the limit, or periodically while reading.
                val full = !done && times.size >= 10000
                // With full batches the list grows by 256, so this fires at 256, 1280, 2304 and so
                // on, 1024 times apart.
                if (done || full || times.size % 1024 == 256) {
                    val frames = CachedKeyFrames(times.toLongArray(), if (done) Double.MAX_VALUE else lastRead / 1000.0)
                    keyFrameCache.put(uri, frames)
                    callback.onKeyFrames(frames)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("KeyFrames", "Could not read the key frames", e)
        } finally {
            extractor.release()
        }
    }
}
