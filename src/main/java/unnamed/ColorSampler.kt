/*
 * Tracks one pointer from its first press and samples the opaque bitmap colour beneath it. Each
 * pass publishes the position, maps the point into bitmap pixels, stores any in-bounds colour in
 * the source's colour state, consumes the change and waits for that pointer's next event. When the
 * pointer lifts or vanishes, the position is cleared and the last stored colour goes once to the
 * pending callback.
 */
package unnamed

import android.graphics.Bitmap
import android.view.SurfaceView
import android.view.View
import kotlin.math.roundToInt

/**
 * Follows a pointer from its first down event and samples the colour of [bitmapState]'s bitmap
 * under it until the pointer is released or lost.
 */
class ColorSampler(
    private val source: SampleSource,
    private val position: ValueHolder,
    private val surfaceView: SurfaceView?,
    private val bitmapState: ValueHolder,
    private val offsetState: ValueHolder
) {

    suspend fun run(scope: PointerScope) {
        val colorState = source.color

        var change = PointerGestures.awaitFirstDown(scope)

        while (true) {
            position.setValue(MutableRange(change.position))

            val point = change.position
            var color: Int? = null

            // Only sample the bitmap when the touch point maps inside its bounds.
            val bitmap = bitmapState.getValue() as Bitmap?

            if (bitmap != null) {
                val view: View? = surfaceView

                if (view != null) {
                    val location = IntArray(2)
                    view.getLocationInWindow(location)

                    val offset: ReadableValue = offsetState
                    // Offsets and pointer positions pack x as float bits in the high 32 bits and y
                    // in the low 32. Example: touch x 120.4, offset x 10 and view left 30 give
                    // 100.4, which rounds to pixel 100.
                    val offsetX = Float.fromBits(((offset.getValue() as MutableRange).packedValue shr 32).toInt())
                    val x = (Float.fromBits((point shr 32).toInt()) + offsetX - location[0]).roundToInt()
                    val offsetY = Float.fromBits(((offset.getValue() as MutableRange).packedValue and 0xffffffffL).toInt())
                    val y = (Float.fromBits((point and 0xffffffffL).toInt()) + offsetY - location[1]).roundToInt()

                    color = if (x >= 0 && x < bitmap.width && y >= 0 && y < bitmap.height) {
                        // Forces alpha to 0xFF so the stored colour is opaque, e.g. 0x00112233
                        // becomes 0xFF112233.
                        bitmap.getPixel(x, y) or 0xff000000.toInt()
                    } else {
                        null
                    }
                }
            }

            // A miss leaves the previous colour in place, so the colour delivered at the end is
            // the last successful sample, or whatever the state held before.
            if (color != null) {
                (colorState as SnapshotValue).setValue(color)
            }

            change.consume()

            val event = scope.awaitPointerEvent(PointerPass.Main)
            val next = event.changes.firstOrNull { it.id == change.id } ?: break

            if (!next.pressed) {
                next.consume()
                break
            }

            change = next
        }

        // Drag ended: clear position state and deliver the last sampled colour.
        position.setValue(null)

        val picked = (colorState as SnapshotValue).getValue() as Int?
        if (picked != null) {
            // The callback is read and cleared before it is invoked, so it receives at most one
            // colour.
            val callbackState = source.pendingCallback as SnapshotValue
            val callback = callbackState.getValue() as ColorCallback?
            callbackState.setValue(null)
            callback?.deliver(picked)
        }
    }
}
