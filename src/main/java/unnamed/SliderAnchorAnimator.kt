/*
 * Builds one pointer gesture on the trim timeline. The first down cancels any running viewport
 * animation and picks a target: the nearer trim handle within hit slop, else the playhead if shown
 * and within slop, else a seek. Each move updates pointerX and passes the position to
 * applyTrimDrag. If a handle is held within touch slop for 800 ms, the viewport animates in and
 * auto-scroll starts, and the zoom lasts until release. On release, start or end drags that moved
 * are committed, and a zoomed viewport animates back out, centred on the handle's time.
 */
package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Pointer gesture for the trim timeline: picks the start/end handle, the playhead or a seek
 * from the first touch, follows the pointer, and zooms the timeline in when a handle is held
 * still long enough.
 */
fun sliderAnchorAnimator(
    handleOffsetPx: Float,
    handleHitSlopPx: Float,
    playheadMs: Long?,
    timelineWidthPx: Float,
    view: View,
    onDraggingChanged: (Boolean) -> Unit,
    scope: CoroutineScope,
    touchSlopPx: Float,
    onTrimCommitted: () -> Unit,
    zoomJobState: MutableState<Job?>,
    pointerX: MutableFloatState,
    rangeState: MutableState<Triple<Long, Long, Long>>,
    viewportState: MutableState<TimelineViewport>,
    trimCallbacks: TrimCallbacks,
    minDurationMs: Long,
    trimLimits: TrimLimits,
    maxDurationMs: Long,
    previewStartState: MutableState<Long>,
    previewEndState: MutableState<Long>,
    activeHandleState: MutableState<TrimHandle?>,
    zoomProgress: MutableFloatState,
    edgeZonePx: Float,
    maxScrollSpeed: Float,
    minScrollSpeed: Float,
): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown()
    zoomJobState.value?.cancel()
    val startX = down.position.x
    pointerX.floatValue = startX

    val (startMs, endMs, playheadPositionMs) = rangeState.value
    val startDistance = abs(startX - (viewportState.value.timeToPx(startMs).toFloat() - handleOffsetPx))
    val endDistance = abs(startX - (viewportState.value.timeToPx(endMs).toFloat() + handleOffsetPx))
    var target = if (min(startDistance, endDistance) <= handleHitSlopPx) {
        // A tie between the two handles goes to START.
        if (startDistance <= endDistance) TrimHandle.START else TrimHandle.END
    } else if (playheadMs != null &&
        abs(startX - viewportState.value.timeToPx(playheadPositionMs).toFloat()) <= handleHitSlopPx
    ) {
        TrimHandle.PLAYHEAD
    } else {
        TrimHandle.SEEK
    }

    // Distance between the finger and the grabbed handle, kept while dragging
    val grabOffset = if (target == TrimHandle.SEEK) {
        0f
    } else {
        // This is the offset between the finger and the handle's position, kept so the handle does
        // not jump to the finger; a seek uses 0 so it lands under the finger.
        startX - viewportState.value.timeToPx(handleTimeMs(rangeState, target)).toFloat()
    }
    val zoomRatio = viewportState.value.zoomRatio(5000.0, timelineWidthPx)
    var anchorTimeMs = down.uptimeMillis
    if (target == TrimHandle.SEEK) {
        // A seek applies at the down position right away, without waiting for movement.
        applyTrimDrag(
            trimCallbacks, timelineWidthPx, minDurationMs, trimLimits, maxDurationMs, viewportState, rangeState,
            previewStartState, previewEndState, target, startX, grabOffset, false
        )
    }

    var released = false
    var moved = false
    var anchorX = startX
    var lastEventTimeMs = anchorTimeMs
    var autoScrollJob: Job? = null
    var zoomed = false

    try {
    while (!released) {
        // Only an unzoomed handle drag with zoomRatio above 1 waits with a timeout. For example,
        // an anchor at 1000 ms and a last event at 1300 ms leave 500 ms, and max keeps the wait at
        // least 1 ms.
        val event = if (target != TrimHandle.SEEK && !(zoomRatio <= 1.0) && !zoomed) {
            // A handle held still for 800 ms triggers the zoom
            withTimeoutOrNull(max(1L, anchorTimeMs + 800L - lastEventTimeMs)) { awaitPointerEvent() }
        } else {
            awaitPointerEvent(PointerEventPass.Main)
        }

        if (event != null) {
            // Only the pointer from the first down is followed, and other pointers' events are
            // ignored.
            val change = event.changes.firstOrNull { it.id == down.id }
            if (change != null) {
                lastEventTimeMs = change.uptimeMillis
                pointerX.floatValue = change.position.x
                if (abs(pointerX.floatValue - startX) > touchSlopPx) {
                    moved = true
                }
                // Once moved, a seek becomes a playhead drag when a playhead exists.
                if (moved && target == TrimHandle.SEEK && playheadMs != null) {
                    target = TrimHandle.PLAYHEAD
                }
                // Moving more than touch slop from the anchor resets the anchor and its time,
                // which restarts the hold countdown.
                if (!zoomed && abs(pointerX.floatValue - anchorX) > touchSlopPx) {
                    anchorX = pointerX.floatValue
                    anchorTimeMs = lastEventTimeMs
                }
                if (!change.pressed) {
                    released = true
                }
                // An unmoved handle tap changes nothing, while a playhead tap applies only on
                // release.
                if (moved || zoomed || target == TrimHandle.SEEK || (target == TrimHandle.PLAYHEAD && released)) {
                    applyTrimDrag(
                        trimCallbacks, timelineWidthPx, minDurationMs, trimLimits, maxDurationMs, viewportState,
                        rangeState, previewStartState, previewEndState, target, pointerX.floatValue, grabOffset,
                        zoomed
                    )
                    change.consume()
                }
            }
        } else {
            // A null event means the timeout expired, so the handle was held still long enough.
            activeHandleState.value = target
            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            onDraggingChanged(true)
            val focused = viewportState.value.centeredOn(handleTimeMs(rangeState, target).toDouble())
            val zoomedIn = TimelineViewport.copyWith(focused, zoomRatio, 0.0, 0.0, 55)
            animateViewport(
                scope, zoomJobState, viewportState, zoomProgress, ViewportTransition(focused, zoomedIn, zoomedIn),
                380L, TimelineViewport.zoomInEasing, true
            ) {}
            // Auto-scroll runs on the outer scope and is cancelled after the loop ends.
            autoScrollJob = scope.launch {
                autoScrollWhileZoomed(
                    timelineWidthPx, edgeZonePx, maxScrollSpeed, target, grabOffset, minScrollSpeed, viewportState,
                    pointerX, zoomJobState, trimCallbacks, minDurationMs, trimLimits, maxDurationMs, rangeState,
                    previewStartState, previewEndState
                )
            }
            // From here on, the loop waits without a timeout and the anchor is no longer updated.
            zoomed = true
        }
    }
    } finally {
        autoScrollJob?.cancel()
        if (zoomed && !released) onDraggingChanged(false)
    }
    if (target == TrimHandle.SEEK) {
        // A seek applies once more at the final pointer position.
        applyTrimDrag(
            trimCallbacks, timelineWidthPx, minDurationMs, trimLimits, maxDurationMs, viewportState, rangeState,
            previewStartState, previewEndState, target, pointerX.floatValue, grabOffset, false
        )
    }
    if ((target == TrimHandle.START || target == TrimHandle.END) && moved) {
        // Taps and playhead drags never commit the trim.
        onTrimCommitted()
    }
    if (zoomed) {
        onDraggingChanged(false)
        val viewport = viewportState.value
        val handleTime = handleTimeMs(rangeState, target).toDouble()
        // Built from the start, msPerPx and duration only, and used as the end state of the
        // zoom-out animation.
        val unzoomed = TimelineViewport(viewport.startMs, viewport.msPerPx, viewport.durationMs)
        animateViewport(
            scope, zoomJobState, viewportState, zoomProgress,
            ViewportTransition(viewport.centeredOn(handleTime), unzoomed.centeredOn(handleTime), unzoomed),
            300L, TimelineViewport.zoomOutEasing, false
        ) {}
    }
}
