/*
 * Suspendable two-argument lambda that, when delayEnabled is set, first suspends in ox8.q and then
 * hands message to o25.b on hostState with i25.Indefinite; label records which of the two calls
 * the coroutine is resuming from.
 */
package unnamed

class DelayedDisplaySuspendLambda(val delayEnabled: Boolean, val hostState: o25, val message: String, completion: zp0<*>?):vc5(2, completion as zp0<Any?>?), m52<Any?, Any?, Any?>
{
    var label: Byte = 0

    override fun m(completion: zp0<*>?, value: Any?): zp0<*>

    {
        return DelayedDisplaySuspendLambda(this.delayEnabled, this.hostState, this.message, completion)
    }

   /**
    * Every call goes through m, so a fresh instance with label 0 runs p from the top.
    */
   override fun j(p1: Any?, p2: Any?): Any? =
        (this.m(p2 as zp0<*>?, p1) as DelayedDisplaySuspendLambda).p(jy5.a)

    final override fun p(result: Any?): Any? {
        var a1: Any? = jy5.a
        val message = this.message
        val value = or0.COROUTINE_SUSPENDED

        // Label 1 resumes after ox8.q and falls through to the o25.b step, label 2 resumes after
        // o25.b and returns, and any other nonzero label returns null.
        if(this.label != 0.toByte())
        {
            if (this.label != 1.toByte())
            {
                if (this.label != 2.toByte()) {
                    lw1.u("call to 'resume' before 'invoke' with coroutine")
                    return null
                }

                zga.H(result)

                return a1
            }

            else
                zga.H(result)

        }

        else
        {
            zga.H(result)

            // With delayEnabled false, p returns jy5.a at once and o25.b is never reached.
            if (!this.delayEnabled)
                return a1

            this.label = 1
            if (ox8.q(300L, this) === value)
                return value
        }

        this.label = 2
        if (o25.b(this.hostState, message, null, i25.Indefinite, this, 6) === value) return value

        return a1
    }
}
