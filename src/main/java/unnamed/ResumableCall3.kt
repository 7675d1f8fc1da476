/*
 * Wraps one call to target.C as a two-argument suspend block. m builds a fresh instance through q,
 * bound to the given completion, and runs its t with jt6.a. t makes the call once. The only state
 * is invoked, which marks that target.C has been started, so a later re-entry of t hands back the
 * incoming result instead of calling again. caseIndex selects between two branches that behave the
 * same way, and q copies it into each new instance.
 */
package unnamed

class ResumableCall3(
    val target: yn0,
    completion: xv0,
    val caseIndex: Byte
) : w26(2, completion), zi2 {
    /**
     * False in every instance that q builds. It is set just before target.C runs, so re-entering t
     * with the awaited value skips the call.
     */
    var invoked = false

    override fun m(o: Any?, o1: Any?): Any? {
        val unit = jt6.a
        val scope = o as my0
        val completion = o1 as xv0
        return when (caseIndex.toInt()) {
            // Both arms run a copy bound to the new completion, so this instance's invoked flag is
            // never touched by m.
            0 -> (q(completion, scope) as ResumableCall3).t(unit)
            else -> (q(completion, scope) as ResumableCall3).t(unit)
        }
    }

    override fun q(xv: xv0, o: Any?): xv0 {
        return when (caseIndex.toInt()) {
            0 -> ResumableCall3(target, xv, 0)
            else -> ResumableCall3(target, xv, 1)
        }
    }

    override fun t(o: Any?): Any? {
        var result = o
        val awaited: o33 = target
        val suspended = ny0.COROUTINE_SUSPENDED
        when (caseIndex.toInt()) {
            0 -> {
                val z = invoked
                if (z) {
                    if (z) {
                        vf8.K(result)
                    } else {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    vf8.K(result)
                    invoked = true
                    // When C returns COROUTINE_SUSPENDED, t returns that marker. It is later
                    // re-entered with the value and takes the invoked branch, which only passes
                    // the value through vf8.K.
                    result = awaited.C(this)
                    if (result == suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                val z = invoked
                if (z) {
                    if (z) {
                        vf8.K(result)
                    } else {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    vf8.K(result)
                    invoked = true
                    result = awaited.C(this)
                    if (result == suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
