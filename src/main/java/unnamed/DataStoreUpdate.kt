/*
 * Reads a snapshot from the store, runs the transform on the given dispatcher, and writes the
 * result back only when it differs from what was read. A value that was mutated in place is
 * rejected.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class DataStoreUpdate(
    private val store: DataStoreCore,
    private val dispatcher: CoroutineContext,
    private val transform: suspend (Any?) -> Any?
) {

    suspend fun run(): Any? {
        val current = store.readData(true, StoreReadBlock(store, null, 3)) as StoreSnapshot
        val newData = withContext(dispatcher, TransformBlock(store, null, transform, current, null))
        // The stored hash must still match, otherwise the cached value was changed in place
        if ((current.value?.hashCode() ?: 0) == current.valueHash) {
            // An equal result skips the write but is still returned to the caller.
            if (current.value != newData) {
                store.writeData(newData, true)
            }
            return newData
        }
        Logger2.warning("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
        return null
    }
}
