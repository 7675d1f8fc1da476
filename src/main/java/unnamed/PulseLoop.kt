/*
 * Runs an endless loop that hands a LayerFrame built from the fixed parameters to or.K(E).c, one
 * call per iteration, and returns whenever that call suspends. A single ProgressHolder is created
 * on first entry and kept in sample, so every frame across all resumptions shares it. The loop has
 * no exit, so t returns only COROUTINE_SUSPENDED unless a call throws.
 */
package unnamed

class PulseLoop(
    val startValue: Float,
    val endValue: Float,
    val scale: Float,
    val interactiveExecutor: ScrollOffsetSource,
    val id: Float,
    val strokeDp: Float,
    val glowColor: r14,
    val tubeColor: ColorSource,
    val staggerDelayMs: r14,
    val density: DensityConverter,
    val startTime: Long,
    val fontKey: FontKey,
    val endTime: Long,
    val blurRadiusDp: r14,
    val dpFactor: r14,
    val animState: r14,
    completion: xv0?
) : w26(2, completion), zi2 {
    /**
     * Holds the shared ProgressHolder across suspensions. It stays null until t first runs.
     */
    var sample: ProgressHolder? = null
    var started = false

    override fun m(o: Any?, o1: Any?): Any? {
        val scope = o as my0
        (q(o1 as xv0, scope) as PulseLoop).t(jt6.a)
        // m reports COROUTINE_SUSPENDED whatever t returns, since the loop never completes
        // normally.
        return ny0.COROUTINE_SUSPENDED
    }

    /**
     * q copies every parameter but not sample or started, so each new instance begins with its own
     * ProgressHolder.
     */
    override fun q(xv: xv0, o: Any?): xv0 {
        return PulseLoop(
            startValue,
            endValue,
            scale,
            interactiveExecutor,
            id,
            strokeDp,
            glowColor,
            tubeColor,
            staggerDelayMs,
            density,
            startTime,
            fontKey,
            endTime,
            blurRadiusDp,
            dpFactor,
            animState,
            xv
        )
    }

    override fun t(o: Any?): Any? {
        val z = this.started
        val pulseTracker: ProgressHolder?
        if (z) {
            if (!z) {
                CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            pulseTracker = this.sample
            vf8.K(o)
        } else {
            vf8.K(o)
            // The tracker is created only on first entry. Later entries reuse the one saved in
            // sample so that the frames share progress.
            pulseTracker = ProgressHolder()
        }
        // Request frames until the frame clock suspends
        while (true) {
            val frame = LayerFrame(
                this.startValue,
                this.endValue,
                this.scale,
                pulseTracker,
                this.interactiveExecutor,
                this.id,
                this.strokeDp,
                this.glowColor,
                this.tubeColor,
                this.staggerDelayMs,
                this.density,
                this.startTime,
                this.fontKey,
                this.endTime,
                this.blurRadiusDp,
                this.dpFactor,
                this.animState
            )
            // sample and started are saved before each call, so a resumption re-enters the resumed
            // branch and continues the loop with the same tracker.
            this.sample = pulseTracker
            this.started = true
            val context = E
            val outcome = or.K(context).c(frame, this)
            val suspended = ny0.COROUTINE_SUSPENDED
            if (outcome == suspended) {
                return suspended
            }
        }
    }
}
