/*
 * Builds an easing from the first four bezier values and a timed spec, then animates from 0 to 1.
 * The animation runs through Converters.l with a GradientFrameUpdater built from the remaining
 * arguments.
 */
package unnamed

suspend fun GradientAnimator(
    duration: Long,
    bezier: FloatArray,
    target: GradientTarget,
    enabled: Boolean,
    cancelCheck: CancelCheck,
    holder: StateHolder2,
    offsetSource: ScrollOffsetSource,
) {
    // Fewer than four bezier values throws IndexOutOfBoundsException.
    val easing = j21(bezier[0], bezier[1], bezier[2], bezier[3])
    // The duration is passed to the spec as an int
    val spec = i13.P(duration.toInt(), 2, easing)
    val frameUpdater = GradientFrameUpdater(target, enabled, cancelCheck, holder, offsetSource)
    Converters.l(0.0f, 1.0f, spec, frameUpdater)
}
