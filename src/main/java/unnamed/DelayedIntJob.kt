/*
 * Coroutine block that yields an Int: when its Boolean argument is false it returns the fallback
 * at once, and when true it awaits the source's loader. create stores the argument in value, and
 * started marks whether the load has already been begun.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DelayedIntJob(@JvmField val source: EntryRecord,
                    @JvmField val fallback: Int,
                    completion: Continuation<*>?) : SuspendBlock(2, completion), Function2<Boolean, Continuation<Int>, Any?> {

    @JvmField
    var started: Boolean = false
    @JvmField
    var value: Boolean = false

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        val job = DelayedIntJob(source, fallback, completion)
        job.value = value as Boolean
        return job
    }

    override fun invoke(p1: Boolean, p2: Continuation<Int>): Any? {
        return (create(p2, p1) as DelayedIntJob).invokeSuspend(Unit)
    }

    /**
     * On resumption the incoming value is the loader's result, checked for failure and converted
     * to Int.
     */
    override fun invokeSuspend(value: Any?): Any? {
        var outcome = value
        val flag = this.value
        val resumed = started
        val result: Int
        if (resumed) {
            if (!resumed) {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(outcome)
            result = (outcome as Number).toInt()
        } else {
            ResultChecks.throwOnFailure(outcome)
            // No load happens for false input, so the fallback is returned without suspending.
            if (!flag) {
                result = fallback
            } else {
                val loader = source.loader()
                this.value = flag
                // Set before loading so that a resumption after suspension reads the loader result
                // instead of starting a second load.
                started = true
                outcome = loader.load(this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                result = (outcome as Number).toInt()
            }
        }
        return result
    }
}
