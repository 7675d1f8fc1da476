package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

/**
 * Runs [block] with [value] while holding [holder]'s mutex, registering an entry for the
 * calling job in [holder] for the duration of the call.
 */
class MutexLockedRunner(
    private val owner: EntryOwner,
    private val holder: MutexHolder,
    private val block: suspend (Any?) -> Any?,
    private val value: Any?
) {

    suspend fun run(scope: CoroutineScope): Any? {
        // Requires a Job in the scope's context, or !! throws.
        val entry = MutexEntry(owner, scope.coroutineContext[Job]!!)
        // Installed before the lock is taken, so the entry is visible while waiting for the mutex.
        holder.install(entry)

        return holder.mutex.withLock {
            try {
                block(value)
            } finally {
                // Clear our entry unless another one has already replaced it.
                val current = holder.current
                // Retries only while the slot still holds this entry. Once another entry is set,
                // it is left alone.
                while (!current.compareAndSet(entry, null) && current.get() === entry) {
                }
            }
        }
    }
}
