/*
 * Keeps a Compose-observable pan state plus three sets of transform values for scale, offset,
 * color and origin: start values, pending targets, and values captured from the running animators.
 * syncAnimations copies the animators' current values into the captured fields, using identity
 * defaults when a value is unset. It then drives five lazily created animation states toward the
 * pending targets. Only a MutatingPendingCatchUp state moves on to MutatingCatchingUp, runs a
 * scoped task and settles on Mutating, unless the task changes the state first.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class ZoomPanController {
    val stateHolder = mutableStateOf(PanState.Idle)
    val state: PanState get() = stateHolder.value
    val isHandoff: Boolean get() = state == PanState.Handoff
    /**
     * True for any of the three mutating phases, including one where catch-up is only pending.
     */
    val isMutating: Boolean get() = state == PanState.MutatingPendingCatchUp || state == PanState.MutatingCatchingUp || state == PanState.Mutating

    var point: Point2? = null

    val animators: GestureAnimators = GestureAnimators(5)

    val initialPacked: Long = PackedLongs.initial()

    var startOffset: Long = 0L

    var startScaleX: Float = 1f
    
    var startScaleY: Float = 1f

    var startOrigin: Long = AppUtils.packFloats(0.5f, 0.5f)

    var startColor: Long = 0L

    var pendingScaleX: Float = 1f

    var pendingScaleY: Float = 1f

    var pendingOffset: Long = 0L

    var pendingColor: Long = 0L

    var pendingOrigin: Long = AppUtils.packFloats(0.5f, 0.5f)

    var capturedScaleX: Float = 1f
    
    var capturedScaleY: Float = 1f
    
    var capturedColor: Long = 0L
    
    var capturedOrigin: Long = AppUtils.packFloats(0.5f, 0.5f)

    /**
     * NONE mode means first access is not synchronized; syncAnimations reads all five, creating
     * any not yet built.
     */
    val scaleXAnimation: Lazy<AnimatableState> = lazy(LazyThreadSafetyMode.NONE) { AnimatableState() }
    val scaleYAnimation: Lazy<AnimatableState> = lazy(LazyThreadSafetyMode.NONE) { AnimatableState() }
    val offsetAnimation: Lazy<AnimatableState> = lazy(LazyThreadSafetyMode.NONE) { AnimatableState() }
    val colorAnimation: Lazy<AnimatableState> = lazy(LazyThreadSafetyMode.NONE) { AnimatableState() }
    val originAnimation: Lazy<AnimatableState> = lazy(LazyThreadSafetyMode.NONE) { AnimatableState() }

    var viewHelper: VideoTrimHelper? = null

    var bounds: ZoomBounds? = null

    var floatHolder: FloatHolder? = null

    init {
        ControllerCallback(this, 22)
    }

    // Snaps every animation to the pending values, then runs the catch-up pass if one was requested.
    suspend fun syncAnimations() {
        // Targets are copied into locals before any suspension, so writes to the pending fields
        // during the awaits below do not change this pass.
        val targetScale = pendingScaleX
        val targetScaleX = pendingScaleY
        val targetOffsetPacked = pendingOffset
        val targetBoundsPacked = pendingColor
        val targetOriginPacked = pendingOrigin

        val anims = animators
        if (anims.isScaleXSet()) {
            capturedScaleX = anims.scaleXState.currentValue()
        } else {
            capturedScaleX = 1f
        }

        if (anims.isScaleYSet()) {
            capturedScaleY = anims.scaleYState.currentValue()
        } else {
            capturedScaleY = 1f
        }

        if (anims.isColorSet()) {
            val v = anims.colorState.value
            capturedColor = v.value
        } else {
            capturedColor = 0L
        }

        if (anims.originSetState.value) {
            val origin = anims.originState.value
            capturedOrigin = origin.a
        } else {
            capturedOrigin = AppUtils.packFloats(0.5f, 0.5f)
        }

        scaleXAnimation.value.runMutatorSuspend(targetScale)
        scaleYAnimation.value.runMutatorSuspend(targetScaleX)
        offsetAnimation.value.runMutatorSuspend(PackedPoint(targetOffsetPacked))
        colorAnimation.value.runMutatorSuspend(Color2(targetBoundsPacked))
        originAnimation.value.runMutatorSuspend(mt5(targetOriginPacked))

        // The five runMutatorSuspend calls above run in turn, so this check sees the state after
        // all of them finish; any state other than MutatingPendingCatchUp ends the call here.
        if (state != PanState.MutatingPendingCatchUp) return

        stateHolder.value = PanState.MutatingCatchingUp

        Objects2.runScoped(CoroutineTask(this, null))

        // Moves to Mutating only if the scoped task left the state at MutatingCatchingUp, so a
        // state set during the task is kept.
        if (state == PanState.MutatingCatchingUp) {
            stateHolder.value = PanState.Mutating
        }
    }
}
