package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

/**
 * Press handler for the track: reports the press, moves the press offset to
 * the touched position along the track's axis, then reports a release or a
 * cancel. If anything fails after the press was created, a cancel is emitted
 * before rethrowing.
 */
internal class SeekHandleCoroutine(
    private val interactionSource: MutableInteractionSource,
    private val trackState: TrackState,
) : suspend (PressGestureScope, Offset) -> Unit {

    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        var press: PressInteraction.Press? = null
        try {
            press = PressInteraction.Press(offset)
            interactionSource.tryEmit(press)
            val position = when {
                // Vertical tracks use y directly; only horizontal reversed tracks are mirrored,
                // e.g. width 300 and x 50 give 250.
                trackState.orientation == Orientation.Vertical -> offset.y
                trackState.reversed -> trackState.totalWidth.floatValue - offset.x
                else -> offset.x
            }
            // Stored relative to the raw offset, not as an absolute position.
            trackState.pressOffset.floatValue = position - trackState.rawOffset.floatValue
            val released = scope.tryAwaitRelease()
            interactionSource.tryEmit(
                if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press)
            )
        } catch (e: Throwable) {
            // Press is null only when the failure came before it was built.
            if (press != null) {
                // Uses suspending emit rather than tryEmit, so the cancel is not dropped when it
                // cannot be sent at once.
                interactionSource.emit(PressInteraction.Cancel(press))
            }
            throw e
        }
    }
}
