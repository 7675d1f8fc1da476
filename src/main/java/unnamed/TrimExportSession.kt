/*
 * Runs one animation of the controller toward the source snapshot's target and reports how it
 * ended. It decodes the input into the controller's parameters and marks the controller active. It
 * then animates a copy of those parameters frame by frame through a callback that shares a flag
 * with this method. finishRun is called on both the normal and the cancelled path.
 */
package unnamed

import java.util.concurrent.CancellationException

private class TrimExportSession(
    private val controller: AnimatableFloat,
    private val input: Any?,
    private val source: EditSnapshot,
    private val durationMs: Long,
    private val block: ValueCallback,
) {
    suspend operator fun invoke(): ProgressResult {
        val s = this.source
        val ctrl = this.controller
        try {
            val targetParams = ctrl.registry.codec.decodeFromIdentity(input)
            ctrl.params.vector = targetParams
            val targetPos = s.target
            ctrl.valueFlag.value = targetPos
            ctrl.activeFlag.value = true
            // Run on a copy of the current state; the callback sets the flag when a bound is hit.
            val tk = StateCopy.copy(ctrl.params, null, 23)
            val reached = BooleanFlag()
            Converters.animateState(
                tk,
                s,
                durationMs,
                AnimationFrameCallback(ctrl, tk, block, reached, 0.toByte()),
            )
            val kind = if (reached.value) ScrubReason.BoundReached else ScrubReason.Finished
            ctrl.finishRun()
            // The result carries the animated copy tk, not ctrl.params, together with the reason
            // the run ended.
            return ProgressResult(tk, kind)
        } catch (e: CancellationException) {
            // Clean up before propagating the cancellation.
            ctrl.finishRun()
            throw e
        }
    }
}
