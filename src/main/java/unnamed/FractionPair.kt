/*
 * Combines two fraction sources into one value and one collection pass. The primary source is read
 * first and collected first, and a value outside 0..1 falls through to the next choice.
 */
package unnamed

/**
 * Pair of fraction sources; the primary one takes precedence over the secondary one.
 */
class FractionPair(val primary: FractionSource, val secondary: FractionSource) {
    /**
     * Resolved fraction in 0..1: the primary source's value if it is in range, else the
     * secondary's, else 1.0.
     */
    fun resolveFraction(): Double {
        // A null value or an out-of-range value such as 1.5 falls through to the secondary source,
        // and so does NaN, because the range test fails for it.
        primary.current()?.toDouble()?.let { if (it in 0.0..1.0) return it }
        secondary.current()?.toDouble()?.let { if (it in 0.0..1.0) return it }
        return 1.0
    }

    /** Runs the primary source's suspending work, then the secondary's. */
    suspend fun collect() {
        primary.collect()
        secondary.collect()
    }
}
