/*
 * Decodes one video frame, shrinks it, and draws it once for each effect id, emitting each result
 * paired with its id to the collector. Each effect is drawn on a fresh copy of the frame. An
 * effect that fails to draw is logged and skipped without stopping the others. The finally block
 * always releases the extractor and recycles the frame, including on cancellation.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import kotlin.coroutines.coroutineContext
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class EffectPreviewLoader(
    private val context: Context,
    private val videoPath: String?,
    private val frameTimeMs: Int,
    private val effectIds: ArrayList<Int>,
    private val previewWidth: Int,
    private val useDefaultEffectSize: Boolean,
    private val extraParam: Boolean,
    private val originalSize: CropRect2,
    private val effectStrength: Float,
    private val cropOptions: CropOptions,
    private val layerIndex: Int,
    private val customEffectIds: List<Int>
) {

    suspend fun emitPreviews(collector: FlowCollector<Pair<Int, Bitmap>>) {
        val readStartMs = SystemClock.elapsedRealtime()
        // If no frame can be read, nothing is emitted.
        val fallbackBitmap = PreviewBuilder.loadFrameFallback(context, videoPath, frameTimeMs, 480) ?: return
        // Downscale so that the shorter side is at most 480 px
        val scale = 480.0f / min(fallbackBitmap.width, fallbackBitmap.height)
        val decodedFrame = if (scale >= 1.0f) {
            fallbackBitmap
        } else {
            val scaledFrame = Bitmap.createScaledBitmap(
                fallbackBitmap,
                (fallbackBitmap.width * scale).roundToInt(),
                (fallbackBitmap.height * scale).roundToInt(),
                true
            )
            // createScaledBitmap can return the source bitmap itself, so the source is recycled
            // only when a new bitmap was made.
            if (scaledFrame !== fallbackBitmap) {
                fallbackBitmap.recycle()
            }
            scaledFrame
        }
        val frameDecodeMs = SystemClock.elapsedRealtime()
        val previewFilter = ImageSpec.of(216, 216, 1)
        val frameExtractor = FrameExtractor(context)
        val bitmapConfig = Bitmap.Config.ARGB_8888
        val baseSettings = effectIds
        try {
            for (effectId in baseSettings) {
                val processedFrame: Bitmap? = try {
                    // Drawing on a copy leaves decodedFrame intact for the following effects.
                    val frameCopy = decodedFrame.copy(bitmapConfig, false)
                    val effectModes = PreviewBuilder.buildEffectList(
                        CropRectFactory.createSettings(
                            previewWidth, useDefaultEffectSize, extraParam, originalSize,
                            effectStrength, cropOptions, layerIndex, 16
                        ),
                        effectId, EffectMode.DEFAULT, customEffectIds, true
                    )
                    val modeInfo = effectModes + previewFilter
                    frameExtractor.render(frameCopy, modeInfo, 0L)
                } catch (e: Exception) {
                    // A draw failure caused by cancellation is rethrown here rather than logged as
                    // a failed effect.
                    coroutineContext.ensureActive()
                    Log.w("EffectPreviews", "Could not draw effect $effectId", e)
                    null
                } catch (outOfMemory: OutOfMemoryError) {
                    Log.w("EffectPreviews", "The frame is too big to preview", outOfMemory)
                    null
                }
                if (processedFrame != null) {
                    collector.emit(Pair(effectId, processedFrame))
                }
            }
            // The count is of requested effects, including any that failed.
            Log.d("EffectPreviews", "Read a ${decodedFrame.width}x${decodedFrame.height} frame in " +
                    "${frameDecodeMs - readStartMs} ms, drew ${effectIds.size} effects in " +
                    "${SystemClock.elapsedRealtime() - frameDecodeMs} ms")
        } finally {
            frameExtractor.release()
            decodedFrame.recycle()
        }
    }
}
