/*
 * Runs a delegate block as a restartable coroutine body. j calls m to build a fresh copy bound to
 * the given completion, then starts that copy by calling p with jy5.a. p calls the delegate's c
 * with this object as the continuation. The resumed flag is the only state kept across a
 * suspension. The mode byte is copied into every new instance, and p takes the same steps for
 * either value.
 */
package unnamed

class DelegatingCoroutine(
    @JvmField val mode: Byte,
    completion: zp0?,
    @JvmField val delegate: y42
) : vc5(2, completion), m52 {
    /**
     * Stays false until p first calls the delegate. Because p sets it before that call, a later
     * resumption takes the other branch and does not start the delegate a second time.
     */
    @JvmField
    var resumed: Boolean = false

    override fun j(scope: Any?, completion: Any?): Any? {
        val kind = mode
        val unit = jy5.a
        val continuation = completion as zp0
        return when (kind.toInt()) {
            0 -> (m(continuation, scope) as DelegatingCoroutine).p(unit)
            else -> (m(continuation, scope) as DelegatingCoroutine).p(unit)
        }
    }

    /**
     * Builds a new instance instead of reusing this one, so each start gets its own resumed flag
     * set to false. The value argument is ignored.
     */
    override fun m(completion: zp0, value: Any?): zp0 {
        val kind = mode
        val block = delegate
        return when (kind.toInt()) {
            0 -> DelegatingCoroutine(0.toByte(), completion, block)
            else -> DelegatingCoroutine(1.toByte(), completion, block)
        }
    }

    override fun p(result: Any?): Any? {
        val kind = mode
        var outcome: Any? = jy5.a
        val block = delegate
        val suspended = or0.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val wasResumed = resumed
                if (wasResumed) {
                    if (wasResumed) {
                        zga.H(result)
                    } else {
                        lw1.u("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zga.H(result)
                    // Set before the call because the delegate receives this object as its
                    // continuation and may resume it; that resumption must find the delegate
                    // already started.
                    resumed = true
                    // Only the suspension marker is passed up to the caller. Any other value
                    // returned by the delegate is dropped, and outcome stays jy5.a.
                    if (block.c(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val wasResumed = resumed
                // Re-entry after the delegate suspended: the delegate already ran, so the resumed
                // result only goes through zga.H and jy5.a is returned.
                if (wasResumed) {
                    if (wasResumed) {
                        zga.H(result)
                    } else {
                        lw1.u("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zga.H(result)
                    resumed = true
                    if (block.c(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
