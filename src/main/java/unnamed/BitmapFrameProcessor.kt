/*
 * Two suspend actions. One pushes a single bitmap through a media3 VideoFrameProcessor and returns
 * the feeder's frameDone result. The other follows a press until release or cancel and reports the
 * outcome to an InteractionSink.
 */
package unnamed

import android.graphics.Bitmap
import androidx.media3.common.ColorInfo
import androidx.media3.common.Effect
import androidx.media3.common.Format
import androidx.media3.common.VideoFrameProcessor
import androidx.media3.common.util.ConstantRateTimestampIterator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BitmapFrameProcessor(
    private val processor: VideoFrameProcessor,
    private val bmp: Bitmap,
    private val effects: ArrayList<Effect>,
    private val feeder: BitmapFeeder,
    private val timeOffset: Long,
) {

    suspend operator fun invoke(): Any? {
        val format = Format.Builder()
            .setWidth(bmp.width)
            .setHeight(bmp.height)
            .setColorInfo(ColorInfo.SRGB_BT709_FULL)
            .build()
        // The stream takes the bitmap's size and full-range sRGB BT.709 color, and queuing waits
        // for the feeder's inputReady signal.
        processor.registerInputStream(VideoFrameProcessor.INPUT_TYPE_BITMAP, format, effects, 0L)
        (feeder.inputReady as FrameSignal).await()

        // each bitmap gets a one-second slot, timestamps in microseconds
        val start = feeder.frameIndex++ * 1_000_000L + timeOffset
        // check throws IllegalStateException if the processor refuses the bitmap.
        check(processor.queueInputBitmap(bmp, ConstantRateTimestampIterator(start, start + 1_000_000L, 1.0f)))
        return (feeder.frameDone as FrameSignal).await()
    }
}

internal class PressHandler(
    private val pressScope: PressScope,
    private val pressState: PressState,
    private val position: Long,
    private val interactionSink: InteractionSink,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The press starts in a child coroutine, so waiting for release is not held up by it.
        scope.launch { pressState.beginPress(position, interactionSink) }
        val released = pressScope.awaitRelease()
        val press = pressState.press
        if (press != null) {
            // A release emits PressRelease and anything else emits PressCancel. Nothing is emitted
            // if no press was recorded.
            val event: InteractionEvent = if (released) PressRelease(press) else PressCancel(press)
            interactionSink.emit(event)
        }
        // Cleared in every case, so the next press starts from null.
        pressState.press = null
    }
}
