/*
 * Runs a two-step suspending computation for one Boolean flag. It first awaits a value from a ky0
 * built on [owner], then awaits [transform] applied to the flag. It returns zw0 of the first
 * value's hash, the transform's number and the first value. The hash, the value and the flag are
 * kept in fields so that [state] can resume after either suspension.
 */
package unnamed

/** Suspend lambda that reads a value, hashes it and pairs it with the number [transform] returns for the flag. */
class CollectLatestFlow(@JvmField val owner: az0, @JvmField val transform: m52, completion: zp0?) : vc5(2, completion), m52 {
    @JvmField var result: Any? = null
    @JvmField var resultHash = 0
    @JvmField var state: Byte = 0
    @JvmField var flag = false

    override fun m(completion: zp0?, value: Any?): zp0 {
        val create = CollectLatestFlow(owner, transform, completion)
        create.flag = value as Boolean
        return create
    }

    override fun p(input: Any?): Any? {
        var outcome = input
        val coroutineSuspended = or0.COROUTINE_SUSPENDED
        // This is read from the field because, after a suspension, the flag survives only there.
        val flag = flag
        when (state.toInt()) {
            0 -> {
                zga.H(outcome)
                this.flag = flag
                state = 1
                outcome = o08.M(ky0(owner, null, 1), this)
                if (outcome === coroutineSuspended) return coroutineSuspended
            }
            1 -> zga.H(outcome)
            2 -> {
                zga.H(outcome)
                // This path is taken when [transform] suspended, so the hash and the value come
                // from the fields saved before that call.
                return zw0(resultHash, (outcome as Number).toInt(), result)
            }
            else -> {
                lw1.u("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // A null value hashes to 0, so null with a transform result of 5 gives zw0(0, 5, null).
        val hashCode = outcome?.hashCode() ?: 0
        resultHash = hashCode
        this.result = outcome
        this.flag = flag
        state = 2
        val combine = transform.j(flag, this)
        return if (combine === coroutineSuspended) coroutineSuspended else zw0(hashCode, (combine as Number).toInt(), outcome)
    }

    override fun j(value: Any?, completion: Any?): Any? {
        val flag = value as Boolean
        return (m(completion as zp0?, flag) as CollectLatestFlow).p(jy5.a)
    }
}
