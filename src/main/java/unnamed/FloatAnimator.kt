/*
 * Runs snap-fling animation built from layout info, a fling decay spec and a snap spec.
 * performFling calls fling with NoOpCallbacks.IGNORE as the callback, and fling waits for
 * animateSnap and turns its outcome into a leftover velocity. animateSnap runs a SnapFlingBlock
 * with motionScale as context, then reports zero remaining to the callback. approach picks decay
 * or snap-spec animation for an offset. Each suspend method keeps its state in its own frame
 * class, where label 0 starts and label 1 resumes after the single suspending call.
 */
package unnamed

class FloatAnimator(
    val layoutInfo: SnapLayoutInfo,
    val decaySpec: FlingDecaySpec,
    val snapSpec: SnapAnimationSpec,
) : AnimationSource {

    /**
     * Read from ScrollDefaults once per instance and used as the withContext context in
     * animateSnap.
     */
    val motionScale: MotionScale = ScrollDefaults.motionScale

    override fun performFling(scope: ScrollHost, velocity: Float, continuation: CoroutineContinuation): Any? {
        return fling(scope, velocity, NoOpCallbacks.IGNORE, continuation as CoroutineFrame)
    }

    fun animateSnap(scope: ScrollHost, velocity: Float, onRemaining: SingleArgFunction, continuation: CoroutineFrame): Any? {
        // A frame passed back with the Int.MIN_VALUE bit set in its label is this method's own
        // frame being resumed, so the bit is cleared and the frame reused. Any other continuation
        // gets a new frame wrapping it.
        val frame: SnapAnimateFrame =
            if (continuation is SnapAnimateFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                continuation
            } else {
                SnapAnimateFrame(this, continuation)
            }
        var outcome = frame.result
        val state = frame.label
        val callback: SingleArgFunction
        if (state != 0) {
            if (state != 1) {
                ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            callback = frame.callback
            ResultSupport.throwOnFailure(outcome)
        } else {
            ResultSupport.throwOnFailure(outcome)
            val block = SnapFlingBlock(this, velocity, onRemaining, scope, null)
            // The callback is stored in the frame because a resume at label 1 needs it after the
            // animation.
            frame.callback = onRemaining
            frame.label = 1
            outcome = CoroutineBuilders.withContext(motionScale, block, frame)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome == suspended) {
                return suspended
            }
            callback = onRemaining
        }
        val animationResult = outcome as AnimationOutcome
        // Nothing is left to consume once the snap animation has ended
        callback.invoke(0.0f)
        return animationResult
    }

    fun fling(scope: ScrollHost, velocity: Float, onRemaining: SingleArgFunction, continuation: CoroutineFrame): Any? {
        val frame: PerformFlingFrame =
            if (continuation is PerformFlingFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                continuation
            } else {
                PerformFlingFrame(this, continuation)
            }
        var outcome = frame.result
        val state = frame.label
        if (state != 0) {
            if (state != 1) {
                ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultSupport.throwOnFailure(outcome)
        } else {
            ResultSupport.throwOnFailure(outcome)
            frame.label = 1
            // This method's frame is the continuation, so a suspended animateSnap later resumes
            // fling at label 1.
            outcome = animateSnap(scope, velocity, onRemaining, frame)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome == suspended) {
                return suspended
            }
        }
        val animationResult = outcome as AnimationOutcome
        val remaining = animationResult.remaining.toFloat()
        val animationState = animationResult.state
        // Example: remaining 0 gives 0.0f, while remaining 12 with the animation state at 340
        // gives 340.0f.
        val remainingVelocity = if (remaining != 0.0f) (animationState.current() as Number).toFloat() else 0.0f
        return remainingVelocity
    }

    fun approach(
        scope: ScrollHost,
        offset: Float,
        velocity: Float,
        onProgress: ProgressCallback,
        continuation: CoroutineFrame,
    ): Any? {
        val frame: ApproachFrame =
            if (continuation is ApproachFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                continuation
            } else {
                ApproachFrame(this, continuation)
            }
        var outcome = frame.result
        val state = frame.label
        if (state != 0) {
            if (state != 1) {
                ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultSupport.throwOnFailure(outcome)
        } else {
            ResultSupport.throwOnFailure(outcome)
            // A zero offset or zero velocity returns an initial state at once, without animating.
            if (Math.abs(offset) == 0.0f || Math.abs(velocity) == 0.0f) {
                return TimingUtils.initialState(offset, velocity, 28)
            }
            frame.label = 1
            val decay = decaySpec
            // Decay when it reaches the offset on its own, else animate with the snap spec
            outcome = (if (Math.abs(DecayMath.targetValue(decay, 0.0f, velocity)) >= Math.abs(offset)) StateHelper(decay) else SpecAnimator(snapSpec, 19))
                .animate(scope, offset, velocity, onProgress, frame)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome == suspended) {
                return suspended
            }
        }
        // Only the animation state is returned, and the outcome's remaining part is dropped.
        return (outcome as AnimationOutcome).state
    }

    /**
     * Two instances are equal when all three constructor values are equal. hashCode combines the
     * same three with factor 31, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FloatAnimator) {
            if (other.snapSpec == snapSpec && other.decaySpec == decaySpec && other.layoutInfo == layoutInfo) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = snapSpec.hashCode()
        result = 31 * result + decaySpec.hashCode()
        result = 31 * result + layoutInfo.hashCode()
        return result
    }
}
