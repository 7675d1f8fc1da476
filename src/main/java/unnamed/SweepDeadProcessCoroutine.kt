/*
 * Sweeps what a dead process left off the calling thread: any kind other than 0 switches to the IO
 * dispatcher and runs a kind-0 instance there, which calls the repository directly.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SweepDeadProcessCoroutine(
    private val repository: ProjectRepository,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> repository.sweepDeadProcessLeftovers()
            else -> try {
                withContext(Dispatchers.IO, SweepDeadProcessCoroutine(repository, 0))
            } catch (e: CancellationException) {
                // Cancellation is rethrown so it still reaches the caller, while every other
                // exception is only logged.
                throw e
            } catch (e: Exception) {
                Log.w("VidTrim.Projects", "Could not sweep what a dead process left", e)
            }
        }
    }
}
