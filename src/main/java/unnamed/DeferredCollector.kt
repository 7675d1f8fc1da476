/*
 * Runs a caller's callback against a transaction connection as a resumable suspend lambda, and
 * keeps a change tracker in step with the start and end of the transaction. invoke makes a copy
 * through create, which stores the connection in pendingValue, and then drives invokeSuspend on
 * that copy. invokeSuspend records its next stage in resumeState, and keeps the connection and
 * start mode in pendingValue and dispatchMode whenever it suspends. For a writable simple
 * connection the order is fixed: ask whether a transaction is already open, sync the tracker if
 * not, run the callback inside withTransaction, ask again, and refresh the tracker if no
 * transaction is open any more.
 */
package unnamed

class DeferredCollector(
    @JvmField val isSimple: Boolean,
    @JvmField val readOnly: Boolean,
    @JvmField val gate: EditorScope,
    completion: CoroutineContinuation?,
    @JvmField val handler: Callback,
    @JvmField val variant: Byte,
) : SuspendLambda(2, completion), BinaryFunction {

    /**
     * Start mode kept across the suspensions before withTransaction; it is set to null once the
     * transaction call is made, because no later stage reads it.
     */
    @JvmField
    var dispatchMode: StartMode? = null

    /**
     * Stage to resume at: 0 on the first run, 1 after the first isInTransaction, 2 after the
     * tracker sync, 3 after withTransaction, and 4 after the closing isInTransaction. Any other
     * value raises an illegal-state failure.
     */
    @JvmField
    var resumeState: Byte = 0

    /**
     * Holds the connection until withTransaction returns, then holds that call's result so stage 4
     * can still return it after the closing check suspends.
     */
    @JvmField
    var pendingValue: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = variant
        val done = UnitValue.INSTANCE
        val connection = p1 as TransactionConnection
        val continuation = p2 as CoroutineContinuation?
        return when (kind.toInt()) {
            0 -> (create(continuation, connection) as DeferredCollector).invokeSuspend(done)
            else -> (create(continuation, connection) as DeferredCollector).invokeSuspend(done)
        }
    }

    /**
     * Variant is folded to 0 or 1, and the incoming value, which is the connection, becomes the
     * copy's pendingValue for stage 0 to read.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val kind = (if (variant.toInt() == 0) 0 else 1).toByte()
        return DeferredCollector(isSimple, readOnly, gate, completion, handler, kind).also {
            it.pendingValue = value
        }
    }

    // Resumes at the step recorded in resumeState.
    override fun invokeSuspend(result: Any?): Any? {
        // IMMEDIATE unless a read-only run switches it to DEFERRED at stage 0; the chosen mode is
        // passed to withTransaction.
        var mode: StartMode? = StartMode.IMMEDIATE
        val deferredMode = StartMode.DEFERRED
        val simple = isSimple
        val suspended = CoroutineSignals.COROUTINE_SUSPENDED
        val readOnlyMode = readOnly
        val gateScope = gate
        val callback = handler
        val stage = resumeState.toInt()
        val outcome: Any?
        val stillInTransaction: Any?
        if (stage == 4) {
            outcome = pendingValue
            ResultChecks.throwOnFailure(result)
            stillInTransaction = result
        } else {
            lateinit var connection: TransactionConnection
            val transactionResult: Any?
            if (stage == 3) {
                connection = pendingValue as TransactionConnection
                ResultChecks.throwOnFailure(result)
                transactionResult = result
            } else {
                run startTransaction@{
                    val inTransaction: Any?
                    when (stage) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            connection = pendingValue as TransactionConnection
                            // A non-simple connection skips transactions and tracking entirely:
                            // the callback gets the unwrapped connection, and its result is
                            // returned as is.
                            if (!simple) {
                                return callback.invoke((connection as WrappedConnection).unwrap())
                            }
                            if (readOnlyMode) {
                                mode = deferredMode
                            }
                            // Read-only work starts the transaction without syncing the tracker.
                            if (readOnlyMode) {
                                return@startTransaction
                            }
                            pendingValue = connection
                            dispatchMode = mode
                            resumeState = 1
                            inTransaction = connection.isInTransaction(this)
                            if (inTransaction === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            mode = dispatchMode
                            connection = pendingValue as TransactionConnection
                            ResultChecks.throwOnFailure(result)
                            inTransaction = result
                        }
                        2 -> {
                            mode = dispatchMode
                            connection = pendingValue as TransactionConnection
                            ResultChecks.throwOnFailure(result)
                            return@startTransaction
                        }
                        else -> {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // The tracker is synced only when no transaction is already open, so a nested
                    // call leaves the sync to the outer one. A true result goes straight to
                    // withTransaction.
                    if (!(inTransaction as Boolean)) {
                        val tracker = gateScope.changeTracker()
                        pendingValue = connection
                        dispatchMode = mode
                        resumeState = 2
                        if (tracker.sync(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Reached from a read-only stage 0, from stage 2, or after the open-transaction
                // check; the block wraps the callback, and the saved mode decides how the
                // transaction starts.
                val blockKind = (if (variant.toInt() == 0) 0 else 1).toByte()
                val block = TransactionBlock(blockKind, null, callback)
                pendingValue = connection
                dispatchMode = null
                resumeState = 3
                transactionResult = connection.withTransaction(mode, block, this)
                if (transactionResult === suspended) {
                    return suspended
                }
            }
            // Read-only runs return the transaction result at once, with no closing check and no
            // refresh.
            if (readOnlyMode) {
                return transactionResult
            }
            pendingValue = transactionResult
            resumeState = 4
            stillInTransaction = connection.isInTransaction(this)
            if (stillInTransaction === suspended) {
                return suspended
            }
            outcome = transactionResult
        }
        // The tracker is refreshed only when the connection reports no open transaction, so inside
        // an outer transaction the refresh is left to that outer call.
        if (!(stillInTransaction as Boolean)) {
            gateScope.changeTracker().refresh()
        }
        return outcome
    }
}
