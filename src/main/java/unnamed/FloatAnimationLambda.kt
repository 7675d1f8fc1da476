/*
 * Runs a decay fling from a starting velocity and returns the velocity left when it stops. Small
 * velocities are returned as they are. Larger ones drive an AnimationState through the source's
 * decay spec, and a step callback gets the shared holders.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateDecay
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

class FloatAnimationLambda(
    private val targetValue: Float,
    private val source: DecayFlingBehavior,
    private val callback: ScrollTarget,
) {
    suspend fun run(scope: CoroutineScope): Float {
        // Magnitudes of 1 or less skip the animation. For example, 0.5 or -1 is returned
        // unchanged.
        if (abs(targetValue) > 1f) {
            val holder = FloatHolder(); holder.value = targetValue
            val lastValue = FloatHolder()
            // The value starts at 0 and targetValue is the initial velocity, so the decay moves by
            // deltas from zero.
            val animation = AnimationState(0f, targetValue)
            try {
                animation.animateDecay(source.decaySpec, false, FlingStepLambda(lastValue, callback, holder, source))
            } catch (e: CancellationException) {
                // Keep the velocity that was left when the animation was cancelled.
                holder.value = animation.velocity
            }
            // Returns the velocity as the step callback or the cancellation handler last set it.
            return holder.value
        }
        return targetValue
    }
}
