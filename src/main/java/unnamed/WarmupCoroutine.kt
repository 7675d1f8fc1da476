/*
 * Runs one warm-up call on the owner's view as a coroutine. Variant 0 awaits view.warmupA.warmUp,
 * and any other variant awaits view.warmupB.preload. started marks the only suspension point: the
 * first invokeSuspend makes the call and returns the suspended marker if the callee suspended. The
 * resume only rethrows a failure and returns Unit, and the callee's own result is discarded.
 */
package unnamed

class WarmupCoroutine(
    val outer: Owner,
    completion: CoroutineContinuation?,
    val variant: Byte,
) : CoroutineBlock(2, completion), TwoArgFunction {
    /**
     * Set before the call, so a resume after suspension skips the call and goes straight to
     * completion.
     */
    var started = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val b = variant
        val unit = UnitValue.INSTANCE
        val scope = p1 as TaskScope?
        val completion = p2 as CoroutineContinuation?
        when (b.toInt()) {
            0 -> return (create(completion, scope) as WarmupCoroutine).invokeSuspend(unit)
            else -> return (create(completion, scope) as WarmupCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * Any nonzero variant is copied as 1, and both values select the preload branch.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val b = variant
        val owner = outer
        when (b.toInt()) {
            0 -> return WarmupCoroutine(owner, completion, 0.toByte())
            else -> return WarmupCoroutine(owner, completion, 1.toByte())
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val b = variant
        val owner = outer
        var o1: Any? = null
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        when (b.toInt()) {
            0 -> {
                val z = started
                if (z) {
                    if (!z) {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val view = owner.view
                    started = true
                    val o2 = view.warmupA.warmUp(this)
                    // A return value that is not the suspended marker is replaced by Unit, so only
                    // suspension changes what this returns.
                    if ((if (o2 !== suspended) unit else o2) === suspended) {
                        return suspended
                    }
                }
                o1 = unit
                return o1
            }
            else -> {
                val z = started
                if (z) {
                    if (!z) {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val view = owner.view
                    started = true
                    val o2 = view.warmupB.preload(this)
                    // Same handling as variant 0: if preload returns without suspending, the first
                    // run completes with Unit at once.
                    if ((if (o2 !== suspended) unit else o2) === suspended) {
                        return suspended
                    }
                }
                o1 = unit
                return o1
            }
        }
    }
}
