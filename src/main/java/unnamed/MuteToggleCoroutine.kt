/*
 * Holds two coroutine bodies that take two arguments and are chosen by mode. Mode 0 animates an hg
 * animatable to 1 or 0 according to active and then runs the finishing action. Mode 1 reads the
 * current press from a vh3 state, passes a t34 or r34 interaction built from it to the source's a,
 * and then clears the state. j builds a fresh instance through m and starts it with p, and resumed
 * records that the call that may suspend has already been made.
 */
package unnamed

class MuteToggleCoroutine : vc5, m52 {
    @JvmField
    var resumed: Boolean = false

    @JvmField
    val mode: Byte

    /** Mode 0: the animatable to drive; mode 1: the press state kept across suspension. */
    @JvmField
    var holder: Any? = null

    /**
     * In mode 0, true selects the animation target 1.0f and false selects 0.0f. In mode 1, true
     * builds a t34 interaction and false builds an r34.
     */
    @JvmField
    val active: Boolean

    /** Mode 0: the animation spec; mode 1: the state holding the current press. */
    @JvmField
    val specOrState: Any?

    /** Mode 0: the action run after the animation; mode 1: the interaction source to notify. */
    @JvmField
    val actionOrSource: Any?

    constructor(animatable: hg, active: Boolean, spec: q65, onFinished: w42, completion: zp0?) : super(2, completion) {
        mode = 0
        holder = animatable
        this.active = active
        specOrState = spec
        actionOrSource = onFinished
    }

    /**
     * holder stays null here and is set by p only just before the source call that may suspend.
     */
    constructor(pressState: vh3, active: Boolean, interactionSource: wg3?, completion: zp0?) : super(2, completion) {
        mode = 1
        specOrState = pressState
        this.active = active
        actionOrSource = interactionSource
    }

    override fun j(scope: Any?, completion: Any?): Any? {
        val kind = mode
        val unit = jy5.a
        val continuation = completion as zp0
        return when (kind.toInt()) {
            0 -> (m(continuation, scope) as MuteToggleCoroutine).p(unit)
            else -> (m(continuation, scope) as MuteToggleCoroutine).p(unit)
        }
    }

    /**
     * Rebuilds the instance from the stored inputs with the given completion; the value argument
     * is unused. In mode 1, holder is not copied, so the copy starts with it null.
     */
    override fun m(completion: zp0, value: Any?): zp0 {
        val kind = mode
        val source = actionOrSource
        val stateOrSpec = specOrState
        return when (kind.toInt()) {
            0 -> {
                val animatable = holder as hg
                val spec = stateOrSpec as q65
                val onFinished = source as w42
                MuteToggleCoroutine(animatable, active, spec, onFinished, completion)
            }
            else -> MuteToggleCoroutine(stateOrSpec as vh3, active, source as wg3?, completion)
        }
    }

    override fun p(result: Any?): Any? {
        val kind = mode
        val unit: Any? = jy5.a
        val suspended = or0.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val wasResumed = resumed
                if (wasResumed) {
                    if (!wasResumed) {
                        lw1.u("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zga.H(result)
                } else {
                    zga.H(result)
                    val animatable = holder as hg
                    val targetValue: Float = if (active) 1.0f else 0.0f
                    val spec = specOrState as q65
                    // Set just before hg.a. If that call suspends, the resumed p skips straight to
                    // the finishing action, so the action runs exactly once, after the animation
                    // call completes.
                    resumed = true
                    if (hg.a(animatable, targetValue, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                (actionOrSource as w42).a()
                return unit
            }
            else -> {
                var pressState = specOrState as vh3
                val wasResumed = resumed
                if (wasResumed) {
                    if (!wasResumed) {
                        lw1.u("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // After resumption the state is read from holder, which p stored before
                    // suspending.
                    pressState = holder as vh3
                    zga.H(result)
                } else {
                    zga.H(result)
                    // With no current press there is nothing to report, so p returns without
                    // calling the source or clearing the state.
                    val press = pressState.getValue() as s34? ?: return unit
                    val source = actionOrSource as wg3?
                    val interaction: tj2 = if (active) t34(press) else r34(press)
                    // With a null source no interaction is passed on, resumed stays false, and the
                    // state is still cleared below.
                    if (source != null) {
                        holder = pressState
                        resumed = true
                        if (source.a(interaction, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Clearing the state after the interaction is passed on, or straight away when
                // there is no source, makes the next run find no press and return early.
                pressState.setValue(null)
                return unit
            }
        }
    }
}
