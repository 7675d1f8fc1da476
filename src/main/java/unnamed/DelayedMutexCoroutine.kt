/*
 * Waits 300 ms, then runs LockedWriteCoroutine on the IO dispatcher while holding the state's
 * writeLock, and releases the lock in finally.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedMutexCoroutine(private val weight: Float, private val state: ViewHolderState, private val source: ProjectRepository)
{
    suspend fun run()
    {
        delay(300)
        val mutex = state.writeLock
        mutex.lock()
        try
        {
            // With NonCancellable, the write runs to completion once the lock is held, even if the
            // caller is cancelled.
            withContext(NonCancellable + Dispatchers.IO) {
                LockedWriteCoroutine(weight, state, source).invoke()
            }
        }
        finally
        {
            mutex.unlock(null)
        }
    }
}
