package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kind 0 sweeps what a dead process left in [repository]; kind 1 runs that
 * sweep on the IO dispatcher and logs any failure other than cancellation.
 */
internal class SweepOrphansCoroutine(
    private val repository: ProjectRepository,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> repository.sweep()
            else -> try {
                // Re-enters this class with kind 0, so the sweep itself runs on IO.
                withContext(Dispatchers.IO, SweepOrphansCoroutine(repository, 0))
            } catch (e: CancellationException) {
                // Rethrown so cancellation is not logged and still reaches the caller.
                throw e
            } catch (e: Exception) {
                // Other failures are only logged, never propagated.
                Log.w("VidTrim.Projects", "Could not sweep what a dead process left", e)
            }
        }
    }
}
