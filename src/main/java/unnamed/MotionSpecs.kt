/*
 * Picks an animation spec from the current and previous result callbacks, then moves the value
 * toward the target with that spec.
 */
package unnamed

// ── Animation specs ───────────────────────────────────────────────────────────

object MotionSpecs {
    private val cubicEasing = j21(0.4f, 0.0f, 0.6f, 1.0f)

    // Linear easing, 120 ms.
    val standardSpec = pr6(120, 0, qm1.a)

    // Cubic easing, 150 ms.
    val expressiveSpec       = pr6(150, 0, cubicEasing)

    // Cubic easing, 120 ms.
    val fastSpec = pr6(120, 0, cubicEasing)

    suspend fun animate(
        value: mh,
        target: Float,
        was: ResultCallback?,
        now: ResultCallback?
    ) {
        // Any known current result uses standardSpec. When there is none, the previous result
        // decides; for example, a BriefResult gives fastSpec, which is 120 ms with cubic easing.
        // Unknown types give null, so f is called instead of a.
        val animSpec = when (now) {
            is LoadingResult -> standardSpec
            is TipEffect -> standardSpec
            is BriefResult -> standardSpec
            is ExtendedResult -> standardSpec
            null -> when(was) {
                is LoadingResult -> expressiveSpec
                is TipEffect -> expressiveSpec
                is BriefResult -> fastSpec
                is ExtendedResult -> expressiveSpec
                else -> null
            }
            else -> null
        }
        if (animSpec != null) value.a(gi1(target), animSpec)
        else value.f(gi1(target))
    }

}
