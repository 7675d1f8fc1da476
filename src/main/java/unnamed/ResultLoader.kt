/*
 * Loads a store's state, running any init tasks under the coordinator's lock, and passes the
 * result through the cache; runUpdate tags the coroutine context with the active update before
 * transforming.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

suspend fun loadResult(request: InitRequest, store: StateStore): Any? {
    val reader: suspend () -> Any? = { store.readState() }
    // A null or empty task list skips the lock and loads directly.
    val tasks = request.tasks as List<*>?
    val result: IndexedPayload = if (tasks.isNullOrEmpty()) {
        store.load(false, reader)
    } else {
        store.coordinator().lock { store.runInitTasks(reader, request) }
    }
    return store.cache.update(result)
}

suspend fun runUpdate(store: StateStore, transform: suspend (Any?) -> Any?): Any? {
    val writeScope: WriteScope? = null
    // Nested updates of the same store are rejected by the running one
    val current = coroutineContext[ActiveUpdateKey] as ActiveUpdate?
    current?.checkNotNested(store)
    return withContext(ActiveUpdate(current, store)) {
        store.applyUpdate(transform, writeScope)
    }
}
