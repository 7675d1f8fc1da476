/*
 * Builds a press handler that emits a Press interaction and records where along the track the
 * press landed, relative to the current raw offset. It then emits Release or Cancel depending on
 * how the press ends. On an exception it emits Cancel before rethrowing.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

/**
 * Press handler: emits press interactions and stores where along the track the press
 * happened, relative to the current raw offset.
 */
fun dragOffsetCoroutine(
    interactionSource: MutableInteractionSource,
    state: DragStateHolder,
): suspend PressGestureScope.(Offset) -> Unit = { offset ->
    var press: PressInteraction.Press? = null
    try {
        press = PressInteraction.Press(offset)
        interactionSource.tryEmit(press)
        val position = if (state.orientation == Orientation.Vertical) {
            offset.y
        } else if (state.reverseLayout) {
            // Reversed horizontal layouts measure from the far end, so trackLength 300 and x 100
            // give 200.
            state.trackLength - offset.x
        } else {
            offset.x
        }
        // For example, position 200 with rawOffset 150 stores 50.
        state.pressOffset = position - state.rawOffset

        if (tryAwaitRelease()) {
            interactionSource.tryEmit(PressInteraction.Release(press))
        } else {
            interactionSource.tryEmit(PressInteraction.Cancel(press))
        }
    } catch (t: Throwable) {
        if (press != null) {
            interactionSource.emit(PressInteraction.Cancel(press))
        }
        throw t
    }
}
