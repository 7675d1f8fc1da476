/*
 * Detects one of two pointer gestures inside an AwaitPointerEventScope, chosen by variant. Variant
 * 0 reports a click on release. When long press is enabled, it instead holds a pressed state from
 * the long press until release. Variant 1 starts a drag only after a long press and reports
 * whether the drag ended or was cancelled.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import kotlinx.coroutines.CancellationException

/**
 * Variant 0 keeps isLongPressEnabled, onClick and onPressedChange in first, second and callback.
 * Variant 1 keeps onDragEnd, onDragCancel and onDrag there and stores onDragStart separately.
 */
class TimeoutCollector private constructor(
    private val variant: Byte,
    private val onDragStart: Any?,
    private val first: () -> Any?,
    private val second: (() -> Any?)?,
    private val callback: Function<*>
) {
    // Drag that starts after a long press
    constructor(
        onDragStart: (Offset) -> Unit,
        onDragEnd: () -> Unit,
        onDragCancel: () -> Unit,
        onDrag: (PointerInputChange, Offset) -> Unit
    ) : this(1, onDragStart, onDragEnd, onDragCancel, onDrag)

    // Click, or press state while a long press is held
    constructor(
        isLongPressEnabled: () -> Boolean,
        onClick: (() -> Unit)?,
        onPressedChange: (Boolean) -> Unit
    ) : this(0, null, isLongPressEnabled, onClick, onPressedChange)

    @Suppress("UNCHECKED_CAST")
    suspend fun AwaitPointerEventScope.transform() {
        when (variant) {
            0.toByte() -> {
                val onPressedChange = callback as (Boolean) -> Unit
                val onClick = second
                // requireUnconsumed = false lets a down that another handler already consumed
                // still start the gesture.
                val down = awaitFirstDown(requireUnconsumed = false)
                if (first() as Boolean) {
                    val longPress = awaitLongPressOrCancellation(down.id)
                    // Null means the pointer was released or the gesture was cancelled before the
                    // long-press timeout. A click fires only if the pointer's latest change is an
                    // unconsumed release.
                    if (longPress == null) {
                        val change = currentEvent.changes.firstOrNull { it.id == down.id }
                        if (onClick != null && change != null && change.changedToUp() && !change.isConsumed) {
                            onClick()
                        }
                        return
                    }
                    onPressedChange(true)
                    try {
                        waitForUpOrCancellation(PointerEventPass.Main)
                    } finally {
                        onPressedChange(false)
                    }
                    return
                }
                if (onClick == null) {
                    return
                }
                // A null result means the press was cancelled rather than released, so no click is
                // reported.
                if (waitForUpOrCancellation(PointerEventPass.Main) != null) {
                    onClick()
                }
            }
            else -> {
                val onDragEnd = first
                val onDragCancel = second!!
                try {
                    val down = awaitFirstDown(requireUnconsumed = false)
                    val longPress = awaitLongPressOrCancellation(down.id) ?: return
                    (onDragStart as (Offset) -> Unit)(longPress.position)
                    val onDrag = callback as (PointerInputChange, Offset) -> Unit
                    // drag returns true when the pointer lifts normally and false when the drag is
                    // cancelled by consumption.
                    if (drag(longPress.id, DragCallback(onDrag, 0))) {
                        val changes = currentEvent.changes
                        // Consuming the up changes keeps other handlers from treating the release
                        // as a click.
                        for (i in changes.indices) {
                            val change = changes[i]
                            if (change.changedToUp()) {
                                change.consume()
                            }
                        }
                        onDragEnd()
                    } else {
                        onDragCancel()
                    }
                } catch (e: CancellationException) {
                    onDragCancel()
                    throw e
                }
            }
        }
    }
}
