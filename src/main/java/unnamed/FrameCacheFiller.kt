/*
 * Fills a FrameCache with extracted values for every frame from firstFrame to lastFrame. It visits
 * the frames in the order set by FrameOrder, which is given the spacing and the frame position
 * derived from the playback clock.
 */
package unnamed

import android.content.Context

internal class FrameCacheFiller(
    private val uri: String?,
    private val targetFrame: Int,
    private val firstFrame: Long,
    private val lastFrame: Long,
    private val cache: FrameCache,
    private val context: Context,
    private val owner: Long,
    private val frameRate: Double,
    private val repository: Lazy<FrameRepository>,
    private val di: PlaybackClock,
    private val spacing: Double,
) {

    suspend operator fun invoke() {
        // Nothing is filled without a source uri or when targetFrame is zero.
        if (uri == null || targetFrame == 0) return

        // The position is read once before the loop, so the visiting order stays fixed while
        // frames are extracted.
        val position = repository.value.framePosition(di.currentPosition())
        (firstFrame..lastFrame)
            .sortedWith(FrameOrder(spacing, position))
            .forEach { frame ->
                if (!cache.containsKey(frame)) {
                    val values = FrameExtractor.extract(context, uri, owner, frameRate, frame)
                    if (values != null) {
                        cache[frame] = values
                    }
                }
            }
    }
}
