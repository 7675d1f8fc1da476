/*
 * Suspending loop that, between waits issued before each step, shifts the current SelectionValue's
 * offset by a fixed density-scaled step and snaps it to the nearest cut. It stops once no value is
 * present.
 */
package unnamed

import kotlin.coroutines.coroutineContext

// Scrolls by a fixed step each frame while a selection value is present.
private suspend fun runPulseAnimationLoop(
    velocityBias: Int,
    density: g71,
    clipViewCache: np4,
    animationOffset: vh3,
    scopeHolder: ScopeHolder,
    isCarTouchMode: vh3,
    gestureDetector: vh3,
    focusedClipSummary: vh3,
    snapshotFlow: vh3,
    sourceNodeId: vh3,
    trimStartMs: vh3,
) {
    // A zero bias would never move anything, so the function returns before waiting at all.
    if (velocityBias == 0) return

    val baseDistance = density.h0(4f)

    m47.G(coroutineContext).c(OpcodeFunction(14))
    while (true) {
        val cornerShape = TimelineComposables.uniformCornerShape
        val value = animationOffset.value as SelectionValue? ?: break
        // The step is the base distance scaled by the negated bias, so the sign of velocityBias
        // sets the direction.
        value.offset -= clipViewCache.e(-velocityBias * baseDistance)
        TimelineComposables.snapToNearestCut(
            density,
            scopeHolder,
            isCarTouchMode,
            gestureDetector,
            focusedClipSummary,
            snapshotFlow,
            sourceNodeId,
            trimStartMs,
            value,
            true,
        )
        m47.G(coroutineContext).c(OpcodeFunction(14))
    }
}
