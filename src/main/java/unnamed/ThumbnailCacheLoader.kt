/*
 * Fills a Compose state with thumbnail frames at most once, loading them on the IO dispatcher and
 * caching non-empty results under cacheKey.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThumbnailCacheLoader(
    private val videoPath: String,
    private val frameTimeMs: Int,
    private val thumbnailWidthPx: Int,
    private val frameOffset: Boolean,
    private val exactFrames: Boolean,
    private val cacheKey: String
) {

    suspend fun await(cacheState: MutableState<List<Any>>) {
        // A non-empty state means the frames are already loaded.
        if (cacheState.value.isNotEmpty()) return
        val loadedFrames = withContext(Dispatchers.IO) {
            loadThumbnailFrames(videoPath, frameTimeMs, thumbnailWidthPx, frameOffset, exactFrames)
        }
        // An empty result is still written to the state but is never cached.
        if (loadedFrames.isNotEmpty()) {
            TimelineComposables.listCache.put(cacheKey, loadedFrames)
        }
        cacheState.value = loadedFrames
    }
}
