/*
 * Packs five single-argument coroutine bodies into one class, selected by the mode byte. owner,
 * argument and callback hold each mode's three inputs as Any? and are cast back to the mode's
 * types in c and p. c builds a fresh instance with the same mode and inputs, binds it to the given
 * completion and starts it with p(jy5.a). In every mode, p has a start branch that sets resumed
 * and then makes one call with this object as continuation, plus a branch taken when p is
 * re-entered after that call suspended. Mode 0 also runs follow-up work on its m9 state once its
 * call finishes, whether the call returned directly or resumed later.
 */
package unnamed

class MultiStateCoroutine : vc5, y42 {
    @JvmField
    var resumed: Boolean = false

    @JvmField
    val mode: Byte

    @JvmField
    val owner: Any?

    @JvmField
    val argument: Any?

    @JvmField
    val callback: Any?

    constructor(owner: az0, ignored: ta4?, argument: er0?, callback: m52?, completion: zp0?) : super(1, completion) {
        // The ta4 parameter is not stored. This constructor always gives mode 1, and c reaches it
        // by passing null for that parameter.
        mode = 1
        this.owner = owner
        this.argument = argument
        this.callback = callback
    }

    /**
     * Accepts any mode byte. In c and p, values 0 to 3 pick their own branch and every other value
     * falls to the last branch.
     */
    constructor(owner: Any?, argument: Any?, callback: Any?, completion: zp0?, mode: Byte) : super(1, completion) {
        this.mode = mode
        this.owner = owner
        this.argument = argument
        this.callback = callback
    }

    /**
     * Casts each stored input back to the type its mode expects, so inputs that do not fit the
     * mode fail here with an exception. p's result is returned as it is and may be the suspension
     * marker.
     */
    override fun c(completion: Any?): Any? {
        val kind = mode
        val unit = jy5.a
        val third = callback
        val second = argument
        val first = owner
        return when (kind.toInt()) {
            0 -> {
                val continuation = completion as zp0
                MultiStateCoroutine(first as m9, second as xy4?, third as o52?, continuation, 0.toByte()).p(unit)
            }
            1 -> {
                val continuation = completion as zp0
                MultiStateCoroutine(first as az0, null, second as er0?, third as m52?, continuation).p(unit)
            }
            2 -> {
                val continuation = completion as zp0
                MultiStateCoroutine(first as rt3, second as ht5?, third as m52?, continuation, 2.toByte()).p(unit)
            }
            3 -> {
                val continuation = completion as zp0
                MultiStateCoroutine(first as i84?, second as r74?, third as List<*>?, continuation, 3.toByte()).p(unit)
            }
            else -> {
                val continuation = completion as zp0
                MultiStateCoroutine(first as sa4, second as rs3?, third as xf4, continuation, 4.toByte()).p(unit)
            }
        }
    }

    override fun p(result: Any?): Any? {
        val kind = mode
        val unit: Any? = jy5.a
        val third = callback
        val second = argument
        val first = owner
        val suspended = or0.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            // Mode 0 first stores target into state.f, then passes the blocks built with h9 and n
            // to us0.B. us0.B is the only call in this mode that can suspend.
            0 -> {
                val target = second as xy4?
                val state = first as m9
                val wasResumed = resumed
                if (wasResumed) {
                    if (!wasResumed) {
                        lw1.u("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zga.H(result)
                } else {
                    zga.H(result)
                    (state.f as y35).setValue(target)
                    val finishBlock = h9(state, 3.toByte())
                    val dragBlock = n(third as o52?, state, null, 4.toByte())
                    // Set only after both blocks are built, immediately before us0.B, so an
                    // exception while building them leaves the flag false.
                    resumed = true
                    if (us0.B(finishBlock, dragBlock, this) === suspended) {
                        return suspended
                    }
                }
                // Runs on both paths once us0.B has finished. When state.b's c returns true for
                // target, the offset computed for target is passed with state.j's h() value to
                // state.k's a, and target becomes the value of both state.e and state.d. When it
                // returns false, those stay unchanged while state.f still holds target.
                if ((state.b as y42).c(target) as Boolean) {
                    val offset = state.e().f(target)
                    (state.k as l9).a(offset, (state.j as r35).h())
                    (state.e as y35).setValue(target)
                    (state.d as y35).setValue(target)
                }
                return unit
            }
            // Mode 1 wraps scope, argument and callback in a wy0 block and returns whatever o08.M
            // gives, including the suspension marker.
            1 -> {
                val scope = first as az0
                var outcome = result
                val wasResumed = resumed
                if (wasResumed) {
                    if (wasResumed) {
                        zga.H(outcome)
                    } else {
                        lw1.u("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zga.H(outcome)
                    val block = wy0(scope, second as er0?, third as m52?, null)
                    resumed = true
                    outcome = o08.M(block, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Mode 2 forwards the ht5 and m52 inputs to receiver.d and returns its result
            // unchanged.
            2 -> {
                var outcome = result
                val wasResumed = resumed
                if (wasResumed) {
                    if (wasResumed) {
                        zga.H(outcome)
                    } else {
                        lw1.u("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zga.H(outcome)
                    val receiver = first as rt3
                    val priority = second as ht5?
                    val block = third as m52?
                    resumed = true
                    outcome = receiver.d(priority, block, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Mode 3 passes all three inputs, each possibly null, to i84.e. Only the suspension
            // marker is passed up; any other result becomes jy5.a.
            3 -> {
                var outcome = unit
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
                    val receiver = first as i84?
                    val target = second as r74?
                    val items = third as List<*>?
                    resumed = true
                    if (i84.e(receiver, target, items, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                // Modes above 3 return jy5.a unless handler.q suspends.
                var outcome = unit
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
                    // The handler comes from the sa4 input's c field, and the amount comes from
                    // the xf4 input's b field.
                    val handler = (first as sa4).c
                    val target = second as rs3?
                    val boxed = (third as xf4).b
                    // A null b is sent as zero; for example, xf4.b == null makes handler.q receive
                    // 0L.
                    val amount = boxed ?: 0L
                    resumed = true
                    if (handler.q(target, amount, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
