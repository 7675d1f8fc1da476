/*
 * Runs one editor action while holding owner.mutex. Mode 0 runs an EditorIoTask on the IO
 * dispatcher, and any other mode calls owner.save with 0L.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class MutexLockedBlock(val mode: Byte, val owner: EditorViewModel, val block: ProjectRepository) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.mutex.withLock {
            if (mode == 0.toByte()) {
                // NonCancellable lets the IO task finish while the lock is still held, even if the
                // scope is cancelled.
                withContext(NonCancellable + Dispatchers.IO, EditorIoTask(1.toByte(), null, owner, block))
            } else {
                owner.save(block, 0L)
            }
        }
    }
}
