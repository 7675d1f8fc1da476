/*
 * Picks one of four damping values from the runtime type of the requested target and drives the
 * shared spring toward it, returning early when gi1.b holds for the spring's D and that value.
 * animateTo stores the request in previous first and sets current in finally, so current moves
 * even on cancellation or failure; animateCurrent replays previous.
 */
package unnamed

class ZoomAnimator {

    var dampingFirst = 6f
    var dampingSecond = 8f
    var dampingThird = 6f
    var dampingDefault = 6f

    var previous: l03? = null
    var current: l03? = null

    val spring = mh(gi1(6f), jy9.J)

    suspend fun animateTo(target: l03) {
        val damping = when (target) {
            is vo4 -> dampingFirst
            is zs2 -> dampingSecond
            is uc2 -> dampingThird
            else -> dampingDefault
        }

        previous = target

        try {
            if (gi1.b(spring.f.value.D, damping)) {
                return
            }

            // This local hides the field and carries the target from before this call into tx1.a.
            val previous = current
            tx1.a(spring, damping, previous, target)
        } finally {
            current = target
        }
    }

    // Snaps to the value of the last requested interaction.
    suspend fun animateCurrent() {
        val damping = when (previous) {
            is vo4 -> dampingFirst
            is zs2 -> dampingSecond
            is uc2 -> dampingThird
            else -> dampingDefault
        }

        if (gi1.b(spring.f.value.D, damping)) {
            return
        }

        try {
            spring.f(gi1(damping))
        } finally {
            current = previous
        }
    }
}
