/*
 * Coroutine body whose action on stateMachine is fixed at construction by label rather than by a
 * resume step; invoked records that the one suspending call has been made, so a resume skips
 * straight to returning jy5.a.
 */
package unnamed

/**
 * Runs one of several sheet-state actions, chosen by [label], on [stateMachine].
 */
class SwitchingSuspendLambda(val stateMachine: wy4, completion: zp0<*>?, val label: Byte):vc5(2, completion as zp0<Any?>?), m52<Any?, Any?, Any?>
{
    var invoked: Boolean = false

    override fun m(completion: zp0<*>?, value: Any?): zp0<*>
    {
        return SwitchingSuspendLambda(this.stateMachine, completion, this.label)
    }

    override fun j(p1: Any?, p2: Any?):Any? =
     (this.m(p2 as zp0<*>?, p1) as SwitchingSuspendLambda).p(jy5.a)

    final override fun p(result: Any?): Any?
    {
        val sheetValue = xy4.Expanded
        var a1: Any? = jy5.a
        if (!invoked)
        {
            zga.H(result)
            // Labels 0, 5 and 10 call f; 2 and 4 call b toward Expanded; 3 calls g; 8 calls g only
            // when hidden; 1, 6, 7, 9 and any other value call d.
            val suspend = when (this.label.toInt()) {
                0, 5, 10 -> {
                    this.invoked = true
                    stateMachine.f(this) === or0.COROUTINE_SUSPENDED
                }
                2, 4 -> {
                    this.invoked = true
                    // Only animates when the target value is accepted
                    (stateMachine.c.c(sheetValue) as Boolean) &&
                        stateMachine.b(sheetValue, stateMachine.f, this) === or0.COROUTINE_SUSPENDED
                }
                3 -> {
                    this.invoked = true
                    stateMachine.g(this) === or0.COROUTINE_SUSPENDED
                }
                // When the current value is not Hidden, nothing is called and invoked stays false,
                // but p still returns jy5.a at once.
                8 -> {
                    if (((stateMachine.e.h as t71).value as xy4) == xy4.Hidden) {
                        this.invoked = true
                        stateMachine.g(this) === or0.COROUTINE_SUSPENDED
                    } else {
                        false
                    }
                }
                else -> {
                    this.invoked = true
                    stateMachine.d(this) === or0.COROUTINE_SUSPENDED
                }
            }
            // Returning COROUTINE_SUSPENDED lets the caller resume p later through the invoked
            // branch.
            if (suspend)
            {
                return or0.COROUTINE_SUSPENDED
            }
        }
        else
        {
            zga.H(result)
        }

        return a1
    }
}
