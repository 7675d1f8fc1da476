/*
 * Runs one of two store jobs, chosen by the constructor that was used. With an initializer, it
 * reads the store's state directly when there are no init tasks, otherwise under the coordinator's
 * lock, and passes the result to the cache. With a transform, it runs an UpdateTask inside a
 * context element that marks this store as being updated.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class ResultCollector private constructor(
  private val variant: Byte,
  private val store: StoreEngine,
  private val target: Any?,
) : suspend () -> Any? {

  constructor(initializer: StoreInitializer, store: StoreEngine) : this(0, store, initializer)

  constructor(store: StoreEngine, transform: suspend (Any?) -> Any?) : this(1, store, transform)

  override suspend fun invoke(): Any? {
    when (variant.toInt()) {
      0 -> {
        val initializer = target as StoreInitializer
        val readTask = ReadStateTask(store, null, 0)
        val tasks = initializer.initTasks as List<*>?
        // Without init tasks the state is read directly; otherwise the tasks run under the coordinator's lock.
        val state = if (tasks == null || tasks.isEmpty()) {
          store.readState(false, readTask)
        } else {
          store.coordinator().lock(LockedInitTask(store, readTask, initializer, null))
        }
        return store.cache.tryUpdate(state)
      }

      else -> {
        val pending: PendingUpdate? = null
        // Before nesting a new element, an update already active in the caller's context checks
        // that it is not updating this same store.
        val current = coroutineContext[ContextKeys.UPDATING]
        current?.checkNotUpdating(store)
        val element = UpdatingElement(current, store)
        @Suppress("UNCHECKED_CAST")
        return withContext(element, UpdateTask(store, target as suspend (Any?) -> Any?, pending, null))
      }
    }
  }
}
