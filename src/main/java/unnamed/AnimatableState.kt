/*
 * Wraps an AnimationState with observable running and target flags, and runs every change to the
 * value through mutatorMutex.mutate by handing it a block object: animateTo passes an
 * AnimateToBlock and snapTo a SnapToBlock. Bounds are the infinite vectors matching the velocity
 * vector's dimension, and coerceToBounds clamps a value into them. reset clears the velocity, the
 * last frame time and the running flag, but leaves the value and the target untouched.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AnimatableState<T, V : AnimationVector>(
    initialValue: T,
    val converter: TypeConverter<T, V>,
    val defaultValue: T? = null,
    val label: String = "Animatable"
) {
    val mutatorMutex: ContextualValueProperty = ContextualValueProperty()

    val animationState: AnimationState<T, V> = AnimationState(converter, initialValue)

    val isRunningState: MutableState<Boolean> = mutableStateOf(false)
    val targetValueState = mutableStateOf(initialValue)

    val value: T get() = animationState.value

    fun coerceToBounds(value: T): T {
        // Both bound vectors are compared with the default infinite bounds, and when they match
        // the value is returned without any conversion to a vector.
        if (lowerBoundVector == lowerBound && upperBoundVector == upperBound) {
            return value
        }
        var anyUpdated = false
        val lower = lowerBoundVector
        val upper = upperBoundVector
        val vector = converter.convertToVector(value)
        // Each component outside its range is clamped on its own; for bounds 0 to 1, a component
        // of 1.5 becomes 1.0 and anyUpdated is set.
        for (i in 0 until vector.size) {
            if (vector[i] < lower[i] || vector[i] > upper[i]) {
                vector[i] = vector[i].coerceIn(lower[i], upper[i])
                anyUpdated = true
            }
        }
        // The value is converted back only when some component was clamped; otherwise the caller
        // gets the same object it passed in.
        return if (anyUpdated) {
            converter.convertFromVector(vector)
        } else value
    }

    /**
     * Default spec for animateTo: a spring whose visibility threshold is defaultValue, which is
     * null when none was given.
     */
    val resetTarget = SpringSpec<T>(visibilityThreshold = defaultValue)
    fun reset() {
        animationState.velocityVector.reset()
        // Sets the last frame time to Long.MIN_VALUE, which animateTo later reads as its start
        // time.
        animationState.lastFrameTimeNanos = Long.MIN_VALUE
        isRunningState.value = false
    }

    val isRunning: Boolean get() = isRunningState.value

    suspend fun animateTo(
        targetValue: T,
        animationSpec: AnimationSpec<T> = resetTarget,
        block: ((AnimatableState<T, V>) -> Unit)? = null
    ): Any? {
        // The animation starts from the current velocity
        val initialVelocity = converter.convertFromVector(animationState.velocityVector)
        // The animation runs from the current value to targetValue and starts from the velocity
        // already held, so a running motion carries on smoothly.
        val animation = TargetBasedAnimation(
            animationSpec,
            converter,
            value,
            targetValue,
            converter.convertToVector(initialVelocity)
        )
        // The start time is read before mutate runs, so the block receives the frame time as it
        // stood at the moment of the call.
        val startTime = animationState.lastFrameTimeNanos
        return mutatorMutex.mutate(AnimateToBlock(this, initialVelocity, animation, startTime, block, null))
    }

    suspend fun snapTo(targetValue: T) {
        mutatorMutex.mutate(SnapToBlock(this, targetValue, null))
    }

    /**
     * The bound constant is picked by the velocity vector's type, and any type other than 1D, 2D
     * or 3D falls to the 4D constants.
     */
    val lowerBound: AnimationVector = if (animationState.velocityVector is AnimationVector1D) {
        Constants.NEGATIVE_INF_1D
    } else if (animationState.velocityVector is AnimationVector2D) {
        Constants.NEGATIVE_INF_2D
    } else if (animationState.velocityVector is AnimationVector3D) {
        Constants.NEGATIVE_INF_3D
    } else Constants.NEGATIVE_INF_4D
    val upperBound: AnimationVector = if (animationState.velocityVector is AnimationVector1D) {
        Constants.POSITIVE_INF_1D
    } else if (animationState.velocityVector is AnimationVector2D) {
        Constants.POSITIVE_INF_2D
    } else if (animationState.velocityVector is AnimationVector3D) {
        Constants.POSITIVE_INF_3D
    } else {
        Constants.POSITIVE_INF_4D
    }
    val lowerBoundVector = lowerBound
    val upperBoundVector = upperBound
}
