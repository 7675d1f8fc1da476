/*
 * Loads the catalog list and publishes it into the store's state flow as a resumable state
 * machine. label records which suspension to resume after: the debounce delay, the restart delay,
 * the remote load or a retry delay. attempt keeps the failure count across those suspensions.
 * While it runs, pendingConfig holds initialState. restartRequested is cleared before each load,
 * and if it is set again by the end of a pass the loop starts over. pendingConfig is set to null
 * only at the final return.
 */
package unnamed

import android.app.Application

class SyncLoopCoroutine(
    val debounce: Boolean,
    val selectiveFilter: StateHolder3,
    val initialState: SyncConfig,
    val fetchRemote: Boolean,
    val accessRemote: Boolean,
    val accessRemote2: Application,
    val tag: String,
    val enabledProviders: SyncFilter,
    val isSelectiveFilter2: Boolean,
    completion: CoroutineContinuation?,
) : CoroutineBlock(2, completion), TwoArgFunction {
    /**
     * Counts failed loads so far; it is written before every suspension and read back when
     * resuming at labels 2 to 4.
     */
    var attempt = 0
    /**
     * Resume point: 0 is the start, 1 follows the debounce, 2 the restart delay, 3 the remote load
     * and 4 a retry delay; any other value raises.
     */
    var label: Byte = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope?
        return (create(p2 as CoroutineContinuation?, scope) as SyncLoopCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Copies every constructor argument; the scope passed as value is not kept.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val filter = enabledProviders
        val selective = isSelectiveFilter2
        return SyncLoopCoroutine(
            debounce,
            selectiveFilter,
            initialState,
            fetchRemote,
            accessRemote,
            accessRemote2,
            tag,
            filter,
            selective,
            completion,
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val store = selectiveFilter
        val flow = store.state
        val b = label
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var i: Int
        var o1: Any? = null
        var i1: Int
        when (b.toInt()) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                if (debounce) {
                    label = 1
                    if (Delays.delay(200L, this) === suspended) {
                        return suspended
                    }
                }
                store.pendingConfig = initialState
                i = 0
                i1 = 0
            }
            // Resuming after the 200 ms debounce continues exactly like a start without debounce.
            1 -> {
                ResultChecks.throwOnFailure(result)
                store.pendingConfig = initialState
                i = 0
                i1 = 0
            }
            2 -> {
                i = attempt
                ResultChecks.throwOnFailure(result)
                i1 = 1
            }
            3 -> {
                i = attempt
                ResultChecks.throwOnFailure(result)
                // The load result arrives as the resume value and becomes the list published in
                // step 2.
                o1 = result
                i1 = 2
            }
            4 -> {
                i = attempt
                ResultChecks.throwOnFailure(result)
                i1 = 3
            }
            else -> {
                StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // i1 selects the step: 0 is the restart check, 1 the load, 2 publishing the list, and any
        // other value skips ahead and re-enters the loop at step 0.
        loop@ while (true) {
            val i2: Int
            var list: List<*>? = null
            var skip = false
            when (i1) {
                0 -> {
                    // A pending restart first waits 200 ms, so requests set during that wait are
                    // served by the single load that follows.
                    if (store.restartRequested) {
                        attempt = i
                        label = 2
                        if (Delays.delay(200L, this) !== suspended) {
                            i1 = 1
                            continue@loop
                        }
                        return suspended
                    }
                    i1 = 1
                    continue@loop
                }
                1 -> {
                    // The flag is cleared before loading, so a request made during the load is
                    // still visible at the end and triggers another pass.
                    store.restartRequested = false
                    if (fetchRemote) {
                        val io = IoScheduler.INSTANCE
                        val load = LoadCatalogCoroutine(accessRemote2, tag, null, 0.toByte())
                        attempt = i
                        label = 3
                        o1 = CommonUtils.withContext(io, load, this)
                        if (o1 !== suspended) {
                            i1 = 2
                            continue@loop
                        }
                        return suspended
                    }
                    // Without remote fetching the empty list is published, so the store is still
                    // marked loaded.
                    list = EmptyItems.LIST
                }
                2 -> list = o1 as List<*>?
                else -> skip = true
            }
            if (skip) {
                i2 = 1
            } else {
                // A null list counts as a failed load.
                if (list != null) {
                    store.remoteAccess = accessRemote
                    store.loaded = true
                    // Compare-and-set loop: after a lost race it rereads the current snapshot and
                    // recomputes the resolved items from that snapshot's selection, so concurrent
                    // changes are not overwritten.
                    do {
                        val value = flow.value
                        val snapshot = value as SyncSnapshot
                        val resolved = store.resolveItems(list, snapshot.selection)
                        val filter = enabledProviders
                        val selective = isSelectiveFilter2
                    } while (!flow.compareAndSet(
                            value,
                            store.withDerived(
                                SyncSnapshot.copyOf(
                                    snapshot, null, false, false, list, resolved, null, null, false, 0, null, 0, null,
                                    null, null, null, null, filter, selective, null, false, null, null, 7995335,
                                ),
                            ),
                        )
                    )
                    store.onLoaded()
                } else {
                    // retry up to three times, 500 ms apart
                    if (++i < 3) {
                        // After the delay, i1 = 3 takes the skip path back to step 0, so the
                        // restart check and the load run again. The first null gives i = 1 and a
                        // reload, and the third null gives i = 3 and stops retrying.
                        attempt = i
                        label = 4
                        if (Delays.delay(500L, this) === suspended) {
                            // The delay suspended, so control leaves through the final return of
                            // the suspended marker.
                            break@loop
                        }
                        i1 = 3
                        continue@loop
                    }
                    // Once retries are exhausted, the snapshot is rebuilt through copyOf with no
                    // list, again repeating until compareAndSet succeeds.
                    do {
                        val value = flow.value
                    } while (!flow.compareAndSet(
                            value,
                            SyncSnapshot.copyOf(
                                value as SyncSnapshot, null, false, false, null, null, null, null, false, 0, null, 0,
                                null, null, null, null, null, null, false, null, false, null, null, 8388599,
                            ),
                        )
                    )
                }
                // Both outcomes reset the failure count, so a later restart pass gets three fresh
                // attempts.
                i = 0
                i2 = 0
            }
            // A restart requested during the load or publish sends the loop back to step 0 instead
            // of finishing.
            if (i2 == 0 && !store.restartRequested) {
                store.pendingConfig = null
                return UnitValue.INSTANCE
            }
            i1 = 0
        }
        return suspended
    }
}
