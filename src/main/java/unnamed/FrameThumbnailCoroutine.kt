/*
 * Produces one thumbnail bitmap for a frame index and passes it through
 * ThumbnailRenderer.applyOverlays, which may suspend. The frame comes from the first source that
 * applies, checked in this order: the video asset through VideoFrames.frameAt; otherwise, when
 * decoder is set, the image at path decoded and cropped to decoder's crop for the index; otherwise
 * ThumbnailRenderer.loadFrame. j builds a fresh copy through m and starts it with p. The resumed
 * flag tells p whether it is starting or receiving the overlay result, and timing.A is stamped
 * after every read attempt, whether or not it produced a frame.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.util.Log
import java.util.ArrayList

class FrameThumbnailCoroutine(
    @JvmField val videoSource: Asset?,
    @JvmField val trimRange: EditState,
    @JvmField val context: Context,
    @JvmField val frameIndex: Int,
    @JvmField val decoder: FrameDecoder?,
    @JvmField val path: String,
    @JvmField val timing: re4,
    @JvmField val overlays: ArrayList<*>,
    @JvmField val durationMs: Long,
    completion: zp0?
) : vc5(2, completion), m52 {
    @JvmField
    var resumed: Boolean = false

    override fun j(scope: Any?, completion: Any?): Any? {
        return (m(completion as zp0, scope) as FrameThumbnailCoroutine).p(jy5.a)
    }

    override fun m(completion: zp0, value: Any?): zp0 {
        val list = overlays
        val duration = durationMs
        return FrameThumbnailCoroutine(videoSource, trimRange, context, frameIndex, decoder, path, timing, list, duration, completion)
    }

    override fun p(result: Any?): Any? {
        val renderer = ThumbnailRenderer.INSTANCE
        val wasResumed = resumed
        var thumbnail: Bitmap? = null
        var outcome = result
        if (wasResumed) {
            if (!wasResumed) {
                lw1.u("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            zga.H(result)
        } else {
            zga.H(result)
            val source = videoSource
            val index = frameIndex
            val ctx = context
            var frame: Bitmap?
            try {
                if (source != null) {
                    frame = VideoFrames.frameAt(trimRange, ctx, source, index)
                } else {
                    val cropDecoder = decoder
                    if (cropDecoder != null) {
                        // On the crop path the frame index itself is the position passed to
                        // cropAt.
                        val position = index.toLong()
                        val decoded = BitmapFactory.decodeFile(path)
                        if (decoded != null) {
                            val crop = CropMath.cropRect(decoded.width, decoded.height, cropDecoder.cropAt(position))
                            frame = Bitmap.createBitmap(decoded, crop.x, crop.y, crop.width, crop.height)
                            // Bitmap.createBitmap can return the source bitmap unchanged when the
                            // crop covers all of it, so the decoded bitmap is recycled only when a
                            // separate bitmap was made.
                            if (frame !== decoded) {
                                decoded.recycle()
                            }
                        } else {
                            frame = null
                        }
                    } else {
                        frame = ThumbnailRenderer.loadFrame(index, ctx, path)
                    }
                }
            } catch (e: RuntimeException) {
                Log.w("VidTrim.Trimmer", "Could not read the frame", e)
                frame = null
            }
            timing.A = SystemClock.elapsedRealtime()
            // Without a frame, overlays are skipped, resumed stays false and null is returned.
            if (frame == null) {
                return thumbnail
            }
            // Converts milliseconds to microseconds; for example, 2500 ms becomes 2500000 for
            // applyOverlays.
            val durationUs = 1000L * durationMs
            // Set before applyOverlays so that, if it suspends, the next call to p takes the first
            // branch and treats its result as the finished bitmap.
            resumed = true
            outcome = renderer.applyOverlays(ctx, frame, overlays, durationUs, this)
            val suspended = or0.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        // Reached either when applyOverlays returns without suspending or on resumption; in both
        // cases the value is cast to Bitmap?.
        thumbnail = outcome as Bitmap?
        return thumbnail
    }
}
