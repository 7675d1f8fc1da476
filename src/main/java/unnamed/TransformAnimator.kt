/*
 * Drives a spring-based catch-up for scale, offset, size and transform origin, with a
 * TransformPhase state holding the mutation phase. catchUpPendingMutation first snapshots the
 * target fields. It then seeds the animated fields from the current layer values and starts one
 * spring per property. Finally it moves the phase from MutatingPendingCatchUp through
 * MutatingCatchingUp to Mutating around a CatchUpTask. The phase and layer values are Compose
 * snapshot state, so readers in composition or snapshot observers see their changes.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

class TransformAnimator {

    var gestureHandler: GestureHandler? = null
    var velocityTracker: MotionTracker? = null
    var flingSpec: FlingSpec? = null
    var decaySpec: DecaySpec? = null

    /**
     * Starts Idle. isHandoff and isMutating are derived from it on every read, and isMutating is
     * true for any of the three mutating phases.
     */
    val state = mutableStateOf(TransformPhase.Idle)
    val stateValue get() = state.value
    val isHandoff get() = state.value == TransformPhase.Handoff
    val isMutating get() = state.value == TransformPhase.MutatingPendingCatchUp ||
        state.value == TransformPhase.MutatingCatchingUp ||
        state.value == TransformPhase.Mutating

    /**
     * Every set-flag starts false, with scale 1, a centred origin of (0.5, 0.5) and a zero size.
     * catchUpPendingMutation falls back to these same defaults when a property is not set.
     */
    val layerState = LayerState().also { layer ->
        val unset = false
        layer.scaleXSetState = mutableStateOf(unset)
        layer.scaleXState = mutableFloatStateOf(1.0f)
        layer.scaleYSetState = mutableStateOf(unset)
        layer.scaleYState = mutableFloatStateOf(1.0f)
        layer.transformOriginSetState = mutableStateOf(unset)
        layer.transformOriginState = mutableStateOf(PackedOffset(PackedFloats.pack(0.5f, 0.5f)))
        layer.sizeSetState = mutableStateOf(unset)
        layer.sizeState = mutableStateOf(SizeHolder(0L))
    }

    val size = PermissionChecks.now()
    var pivotOffset: Long = 0L

    var scaleX: Float = 1f
    var scaleY: Float = 1f
    var offset: Long = PackedFloats.pack(0.5f, 0.5f)
    var baseOffset: Long = 0L
    var targetScaleX: Float = 1f
    var targetScaleY: Float = 1f
    var targetOffset = 0L
    var targetSize = 0L
    var targetTransformOrigin = PackedFloats.pack(0.5f, 0.5f)

    var animatedScaleX: Float = 1f
    var animatedScaleY: Float = 1f
    var animatedOffset = 0L
    var animatedTransformOrigin = PackedFloats.pack(0.5f, 0.5f)

    /**
     * Each spring is created on first access without locking, so these must be read from a single
     * thread.
     */
    val scaleXSpring = lazy(LazyThreadSafetyMode.NONE, SpringParams(11.toByte()))
    val scaleYSpring = lazy(LazyThreadSafetyMode.NONE, SpringParams(12.toByte()))
    val offsetSpring = lazy(LazyThreadSafetyMode.NONE, SpringParams(13.toByte()))
    val sizeSpring = lazy(LazyThreadSafetyMode.NONE, SpringParams(14.toByte()))
    val transformOriginSpring = lazy(LazyThreadSafetyMode.NONE, SpringParams(15.toByte()))

    init {
        TransformObserver(this, 2.toByte())
    }

    suspend fun catchUpPendingMutation() {
        // Targets are read once so later suspensions animate to the same values.
        val scaleXTarget = targetScaleX
        val scaleYTarget = targetScaleY
        val offsetTarget = targetOffset
        val sizeTarget = targetSize
        val transformOriginTarget = targetTransformOrigin

        // When a layer property is not set, its animated value starts from a default instead:
        // scale 1, offset 0, origin (0.5, 0.5).
        val scaleX: Float

        val animatorState = layerState

        if (animatorState.isScaleXSet) {
            scaleX = animatorState.scaleXState.floatValue
        } else {
            scaleX = 1.0f
        }
        animatedScaleX = scaleX

        val scaleY: Float
        if (animatorState.isScaleYSet) {
            scaleY = animatorState.scaleYState.floatValue
        } else {
            scaleY = 1.0f
        }
        animatedScaleY = scaleY

        val offsetValue: Long
        // When the size is set, its packed value seeds animatedOffset.
        if (animatorState.isSizeSet) {
            val sizeHolder = animatorState.sizeState.value as SizeHolder
            offsetValue = sizeHolder.packed
        } else {
            offsetValue = 0L
        }
        animatedOffset = offsetValue

        val transformOffset: Long
        if (animatorState.transformOriginSetState.value as Boolean) {
            val packed = (animatorState.transformOriginState.value as PackedOffset).packed
            transformOffset = packed
        } else {
            transformOffset = PackedFloats.pack(0.5f, 0.5f)
        }
        animatedTransformOrigin = transformOffset

        (scaleXSpring.value as SpringAnimator).animate(scaleXTarget)
        (scaleYSpring.value as SpringAnimator).animate(scaleYTarget)

        (offsetSpring.value as SpringAnimator).animate(PackedIntPair(offsetTarget))

        val sizeHolder = SizeHolder(sizeTarget)
        (sizeSpring.value as SpringAnimator).animate(sizeHolder)

        (transformOriginSpring.value as SpringAnimator).animate(PackedOffset(transformOriginTarget))

        // The springs are started whatever the phase. Only a pending catch-up goes on to the phase
        // changes below.
        if (stateValue != TransformPhase.MutatingPendingCatchUp) {
            return
        }

        state.value = TransformPhase.MutatingCatchingUp

        // coroutineScope returns only after the task and any children it launches finish. An
        // exception from it propagates and skips the move to Mutating.
        coroutineScope(CatchUpTask(this, null, 29.toByte()))

        // If the phase was changed while the task ran, that newer phase is kept rather than
        // overwritten.
        if (stateValue == TransformPhase.MutatingCatchingUp) {
            state.value = TransformPhase.Mutating
        }
    }
}
