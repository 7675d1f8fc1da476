/*
 * Drives a sheet anchored at ControllerMode positions through SheetDragState, and works out two
 * progress fractions from its offset. The sheet is moved by settle, moveTo, animateTo or drag, and
 * animateTo and drag call onHidden.dismiss() when they end at CLOSED. visibleFlag marks the sheet
 * active and is set only by settle, which stops it from launching the show animation twice.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomSheetState(
    initial: ControllerMode,
    val enabled: Boolean,
    val scope: CoroutineScope,
    val onHidden: DocumentProvider,
) {
    val snapFlow = SheetDragState(initial)
    val velocity = ListStateSource(0)
    val pendingCount = mutableIntStateOf(0)
    val visibleFlag = mutableStateOf(false)

    /**
     * The alpha starts at 0 when the sheet opens FULL and at 1 in every other mode.
     */
    val alphaAnim = AnimatableFloat(if (initial == ControllerMode.FULL) 0f else 1f)
    val scrimAlpha = mutableFloatStateOf(0f)
    val progressState = mutableStateOf<SheetContent?>(null)
    val delegate = AnimatableFloat(0f)
    var contentLoader: SheetContentLoader? = null

    val isActive: Boolean get() = visibleFlag.value

    /** Progress from the full position towards the short anchor, inverted. */
    val collapseFraction: Float
        get() {
            // A progress of 0.25 between offset 0 and the SHORT anchor gives a collapseFraction of
            // 0.75. If progressBetween yields null, the result falls back to 1 only in FULL.
            progressBetween(
                snapFlow.offsetState.floatValue,
                0f,
                snapFlow.anchors.positionOf(ControllerMode.SHORT),
            )?.let { return 1f - it }
            return if (snapFlow.currentState.value == ControllerMode.FULL) 1f else 0f
        }

    /** Progress from the short anchor towards the closed anchor. */
    val fraction: Float
        get() {
            val offset = snapFlow.offsetState.floatValue
            val shortPosition = snapFlow.anchors.positionOf(ControllerMode.SHORT)
            val closed = ControllerMode.CLOSED
            progressBetween(offset, shortPosition, snapFlow.anchors.positionOf(closed))?.let { return it }
            // As above, a null progress falls back to 1 only when the current state is CLOSED.
            return if (snapFlow.currentState.value == closed) 1f else 0f
        }

    fun settle() {
        if (isActive) return
        // Any collapse progress shows the sheet. visibleFlag is set before launching, so a
        // repeated call returns at the isActive check.
        if (collapseFraction > 0f) {
            visibleFlag.value = true
            scope.launch(block = BottomSheetAnimation(this, null, 1))
            return
        }
        // With no anchors there is nothing to settle onto, so the sheet is dismissed right away.
        if (snapFlow.anchors.size == 0) {
            onHidden.dismiss()
            return
        }
        scope.launch(block = BottomSheetTask(this, null, 5))
    }

    suspend fun moveTo(newValue: ControllerMode) {
        // progressState holds the loaded content, or null when no loader is set, only for the
        // length of the drag and cleanup.
        val content = contentLoader?.load()
        progressState.value = content
        delegate.snapTo(1f)
        snapFlow.anchoredDrag(newValue, DragPriority.Default, AnchorDragBlock(4, null, 0))
        withContext(CleanupContext, BottomSheetTask(this, null, 6))
        progressState.value = null
    }

    suspend fun animateTo(target: ControllerMode) {
        // A target anchor above the current offset uses upwardSpec. For example, target 0 with
        // offset 400 animates upward.
        val spec = if (snapFlow.anchors.positionOf(target) < snapFlow.requireOffset()) upwardSpec else downwardSpec
        animateAnchoredTo(snapFlow, target, spec)
        if (target == ControllerMode.CLOSED) {
            onHidden.dismiss()
        }
    }

    suspend fun drag(proposedDelta: Float, deltaToSet: Float) {
        val value = snapFlow.offsetState.floatValue

        // A NaN offset leaves the sheet where it is.
        if (value.isNaN())
            return

        // A fast enough fling picks the next anchor in its direction. With threshold 500, a delta
        // of 800 moves directionally, while a delta of 200 snaps to the nearest anchor.
        val target = (if (abs(proposedDelta) >= deltaToSet) {
            snapFlow.anchors.closestAnchorInDirection(value, proposedDelta > 0f)
        } else {
            snapFlow.anchors.closestAnchor(value)
        }) as ControllerMode? ?: return

        snapFlow.anchoredDrag(target, DragPriority.Default, SheetFlingBlock(this, proposedDelta, null))
        if (target == ControllerMode.CLOSED) {
            onHidden.dismiss()
        }
    }
}
