package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Runs a probe on [target] with a [ProbeStep] built from the given flags.
 * Kind 0 marks the step invalid when strict and the target is not ready or
 * not busy; kind 1 passes the flags through in swapped order.
 */
internal class ProbeContinuation(
    private val target: VidProbe,
    private val strict: Boolean,
    private val force: Boolean,
    private val callback: suspend () -> Unit,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (kind) {
            0.toByte() -> {
                // Strict alone decides invalidity here: a non-strict probe is never marked
                // invalid, whatever the target's ready or busy state.
                val invalid = (!target.isReady() || !target.isBusy()) && strict
                // Force both runs the probe and becomes the step's second flag.
                target.runProbe(force, ProbeStep(invalid, force, target, callback, 0))
            }
            else -> target.runProbe(strict, ProbeStep(force, strict, target, callback, 1))
        }
}
