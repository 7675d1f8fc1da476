/*
 * Runs one step of a TransformingFlow as a resumable suspend lambda, in one of two forms chosen by
 * variant. Variant 0 applies the flow's transform to the collector and a stored input. Variant 1
 * collects the flow's upstream into a LatestCollector bound to the scope given at creation. Each
 * form starts its work only once, which started records, and a resumed run only rethrows a failure
 * and finishes.
 */
package unnamed

class ExecutionStep : SuspendLambda, BinaryFunction {

    /**
     * Set before the call that may suspend, so a resumed run takes the finishing branch instead of
     * calling again.
     */
    @JvmField
    var started: Boolean = false

    @JvmField
    val variant: Byte

    @JvmField
    val host: TransformingFlow

    @JvmField
    val collector: Collector

    /**
     * In variant 0, the input value, which create copies. In variant 1, the scope passed to
     * create.
     */
    @JvmField
    var input: Any? = null

    constructor(
        host: TransformingFlow,
        collector: Collector,
        input: Any?,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        variant = 0
        this.host = host
        this.collector = collector
        this.input = input
    }

    constructor(
        host: TransformingFlow,
        collector: Collector,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        variant = 1
        this.host = host
        this.collector = collector
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = variant
        val done = UnitValue.INSTANCE
        val scope = p1 as TaskScope
        val continuation = p2 as CoroutineContinuation?
        return when (kind.toInt()) {
            0 -> (create(continuation, scope) as ExecutionStep).invokeSuspend(done)
            else -> (create(continuation, scope) as ExecutionStep).invokeSuspend(done)
        }
    }

    /**
     * Variant 0 ignores value and keeps its own input; variant 1 stores value, the scope, as the
     * copy's input.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val kind = variant
        val target = collector
        val flow = host
        return when (kind.toInt()) {
            0 -> ExecutionStep(flow, target, input, completion)
            else -> ExecutionStep(flow, target, completion).also {
                it.input = value
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = variant
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = CoroutineSignals.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val transform = host.transform
                    val value = input
                    started = true
                    // The transform's own return value is dropped; the result is Unit unless the
                    // call suspended.
                    if (transform.invoke(collector, value, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = input as TaskScope
                    // A fresh holder per run, passed to the LatestCollector that receives the
                    // upstream values.
                    val latest = ObjectHolder()
                    val operator: FlowOperator = host
                    val upstream = operator.upstream
                    val downstream = LatestCollector(latest, scope, operator, collector, 0)
                    started = true
                    if (upstream.collect(downstream, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
