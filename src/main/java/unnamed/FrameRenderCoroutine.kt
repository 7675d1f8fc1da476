/*
 * Feeds one bitmap to a frame sink: it first passes a Format built from the bitmap's size, then
 * passes the bitmap with a time range placed after earlier frames.
 */
package unnamed

import android.graphics.Bitmap

internal class FrameRenderCoroutine(
    private val frameSink: s51,
    private val bitmap: Bitmap,
    private val timeline: ArrayList<Any>,
    private val metadata: FrameExtractor,
    private val baseTime: Long,
) {
    suspend fun run(): Any? {
        frameSink.h(
            2,
            androidx.media3.common.Format
                .Builder()
                .setWidth(bitmap.width)
                .setHeight(bitmap.height)
                .setColorInfo(dg0.i)
                .build(),
            timeline,
            0L,
        )
        metadata.state.p()
        val singleFramePeriodUs = 1_000_000L
        // Each call takes the next one-million-unit slot, because the post-increment uses the old
        // counter: with counter 2 and baseTime 500, the frame spans 2000500 to 3000500 and counter
        // becomes 3.
        val time = metadata.counter++ * singleFramePeriodUs + baseTime
        val pushed =
            frameSink.f(
                bitmap,
                tn0(time, time + singleFramePeriodUs, 1f),
            )
        check(pushed)
        return metadata.timeline.p()
    }
}
