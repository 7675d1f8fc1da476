/*
 * Fills a trimmer bar's thumbnail strip. It repeatedly takes the bar's next pending thumbnail,
 * requests the frame at that time, then scales and mirrors it, caching it or marking it failed,
 * until no thumbnail is pending.
 */
package unnamed

import android.widget.ImageView
import com.torvino.utils.TrimmerBar

class FrameThumbnailLoader(
    val bar: TrimmerBar,
    val thumbWidth: Int,
    val thumbHeight: Int,
    val mirrorX: Boolean,
    val mirrorY: Boolean,
) : suspend (CoroutineScope3) -> Unit {

    override suspend fun invoke(scope: CoroutineScope3) {
        val pendingThumb = bar.findPendingThumb() ?: return

        var frameTime = pendingThumb.time

        do {
            // The thumbnail time is scaled by 1000 for the frame request, so a time of 250 asks
            // for 250000.
            val framePts = 1000L * frameTime

            var thumbnail = scope.requestFrame(framePts, thumbWidth)?.let { frameResult ->
                BitmapUtils.transform(frameResult.bitmap, thumbHeight, mirrorX, mirrorY)
            }

            // A missing frame or failed transform is recorded in failedThumbKeys. A success is
            // cached and shown only if a view is currently bound to that time.
            if (thumbnail == null) {
                bar.failedThumbKeys.add(frameTime)
            } else {
                bar.thumbCache.put(frameTime, thumbnail)

                val view = bar.strip.viewsByTime.get(frameTime) as ImageView?
                view?.setImageBitmap(thumbnail)
            }

            val nextThumb = bar.findPendingThumb()
            if (nextThumb != null) {
                frameTime = nextThumb.time
            }
        } while (nextThumb != null)
    }
}
