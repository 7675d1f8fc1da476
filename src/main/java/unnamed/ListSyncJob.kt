/*
 * Collects the source's event stream into a ListUpdateHandler that applies the events to the
 * snapshot list, passing the kind byte through.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

class ListSyncJob(
    private val source: StateCollector,
    private val list: SnapshotStateList<Any?>,
    private val kind: Byte
) : BinaryFunction {

    /**
     * Ignores the argument and returns Unit only after collection returns.
     */
    override suspend fun combine(value: Any?): Any? {
        run()
        return Unit
    }

    private suspend fun run() {
        val a = source.events
        val handler = ListUpdateHandler(list, kind)
        EventStream.collectAll(a, handler)
    }
}
