/*
 * Waits on the two sources of a SourcePair at once, and once one is ready sends updates for the
 * index held in limit through UpdateDispatcher. The select step yields a Boolean; when it is true,
 * an IndexedUpdate is dispatched first and awaited. On either branch, the details of the secondary
 * source are then loaded and dispatched as a DetailsUpdate. resumeState counts stages 0 to 4, and
 * selected keeps the Boolean across suspensions.
 */
package unnamed

import java.util.Objects

class DualSourceSync(
    @JvmField val first: SourcePair,
    @JvmField val limit: Int,
    @JvmField val sink: UpdateSink,
    @JvmField val second: UpdateTarget,
    @JvmField val monitor: UpdateMonitor,
    completion: CoroutineContinuation?,
) : SuspendLambda(2, completion), BinaryFunction {

    /**
     * The select result, saved before each later suspension and restored at stages 2 and 3.
     */
    @JvmField
    var selected: Boolean = false

    @JvmField
    var resumeState: Byte = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope
        return (create(p2 as CoroutineContinuation?, scope) as DualSourceSync).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * value, which is the scope, is dropped; the copy shares every source, target and observer
     * with this instance.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val target = second
        val observer = monitor
        return DualSourceSync(first, limit, sink, target, observer, completion)
    }

    // Resumes at the step recorded in resumeState.
    override fun invokeSuspend(result: Any?): Any? {
        val stage = resumeState.toInt()
        val index = limit
        val observer = monitor
        val target = second
        val output = sink
        val pair = first
        val suspended = CoroutineSignals.COROUTINE_SUSPENDED
        val picked: Boolean
        val loaded: Any?
        if (stage == 3) {
            picked = selected
            ResultChecks.throwOnFailure(result)
            loaded = result
        } else {
            if (stage == 2) {
                picked = selected
                ResultChecks.throwOnFailure(result)
            } else {
                val choice: Any?
                if (stage == 1) {
                    ResultChecks.throwOnFailure(result)
                    choice = result
                } else if (stage == 0) {
                    ResultChecks.throwOnFailure(result)
                    // Waits for whichever of the two sources is ready first.
                    val select = SelectBuilder(Objects.requireNonNull(context))
                    // Both sources register through ClauseRegistration with ReadyCheck objects
                    // that differ only in their last argument, 0 for the primary and 1 for the
                    // secondary.
                    val primaryClause = pair.primary.clause()
                    val primaryCheck = ReadyCheck(1, null, 0)
                    val primarySource = primaryClause.owner as DetailsSource
                    select.register(ClauseRegistration(select, primarySource, primaryCheck), false)
                    val secondaryClause = pair.secondary.clause()
                    val secondaryCheck = ReadyCheck(1, null, 1)
                    val secondarySource = secondaryClause.owner as DetailsSource
                    select.register(ClauseRegistration(select, secondarySource, secondaryCheck), false)
                    resumeState = 1
                    // A volatile read of the select state picks the path: select when it still
                    // holds a ClauseRegistration, selectSuspending otherwise. Either may return
                    // the suspended marker.
                    choice = if (UnsafeHolder.unsafe.getObjectVolatile(select, SelectBuilder.STATE_OFFSET) is ClauseRegistration) {
                        select.select(this)
                    } else {
                        select.selectSuspending(this)
                    }
                    if (choice === suspended) {
                        return suspended
                    }
                } else if (stage == 4) {
                    // Stage 4 is entered after the last dispatch, so only a failure check is left.
                    ResultChecks.throwOnFailure(result)
                    return UnitValue.INSTANCE
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                picked = choice as Boolean
                // Only a true choice sends IndexedUpdate before loading; a false one goes straight
                // to loading.
                if (picked) {
                    val update = IndexedUpdate(index, 23)
                    selected = picked
                    resumeState = 2
                    if (UpdateDispatcher.dispatch(output, target, observer, update, this) === suspended) {
                        return suspended
                    }
                }
            }
            // The secondary source is loaded on both branches, whichever source became ready
            // first.
            val source = pair.secondary
            selected = picked
            resumeState = 3
            loaded = source.loadDetails(this)
            if (loaded === suspended) {
                return suspended
            }
        }
        val fileDetails = loaded as FileDetails
        // Carries the same index as the earlier update, together with the loaded details.
        val update = DetailsUpdate(index, fileDetails, 7)
        selected = picked
        resumeState = 4
        if (UpdateDispatcher.dispatch(output, target, observer, update, this) === suspended) {
            return suspended
        }
        return UnitValue.INSTANCE
    }
}
