/*
 * Wraps [block] as a restartable suspend lambda. [j] makes a fresh copy holding the argument in
 * [receiver] and starts it with jy5.a. [p] then runs [block] once and returns either its result or
 * the suspension marker. Kinds 0 and 1 behave the same here. Any other kind first requires the
 * receiver's context to hold a gt5.B element.
 */
package unnamed

/** Suspend lambda that invokes [block]; kind 2 first requires a TransactionElement in the scope's context. */
class CoroutineInvoker(@JvmField val kind: Byte, completion: zp0?, @JvmField val block: y42) : vc5(2, completion), m52 {
    @JvmField var invoked = false
    @JvmField var receiver: Any? = null

    /**
     * This constructor fixes kind at 2, so [m] and [j] take the context-checking path for every
     * kind other than 0 and 1.
     */
    constructor(block: y42, completion: zp0?) : this(2, completion, block)

    override fun m(completion: zp0?, value: Any?): zp0 {
        val create = when (kind.toInt()) {
            0, 1 -> CoroutineInvoker(kind, completion, block)
            else -> CoroutineInvoker(block, completion)
        }
        create.receiver = value
        return create
    }

    override fun p(result: Any?): Any? {
        val coroutineSuspended = or0.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0, 1 -> {
                if (invoked) {
                    zga.H(result)
                    return result
                }
                zga.H(result)
                // [invoked] is set before the block runs, so a resumption after suspension returns
                // the delivered result and does not invoke the block a second time.
                invoked = true
                val transform = block.c(this)
                return if (transform === coroutineSuspended) coroutineSuspended else transform
            }
            else -> {
                if (invoked) {
                    zga.H(result)
                    return result
                }
                zga.H(result)
                // The receiver is cast to nr0, so any other type throws ClassCastException. When
                // the element is missing, the error goes through lw1.u and p returns null without
                // running the block.
                if ((receiver as nr0).r().v(gt5.B) != null) {
                    invoked = true
                    val transform = block.c(this)
                    return if (transform === coroutineSuspended) coroutineSuspended else transform
                }
                lw1.u("Expected a TransactionElement in the CoroutineContext but none was found.")
                return null
            }
        }
    }

    override fun j(value: Any?, completion: Any?): Any? {
        val unit = jy5.a
        return when (kind.toInt()) {
            0, 1 -> {
                val scope = value as nt3?
                (m(completion as zp0?, scope) as CoroutineInvoker).p(unit)
            }
            else -> {
                val scope = value as nr0?
                (m(completion as zp0?, scope) as CoroutineInvoker).p(unit)
            }
        }
    }
}
