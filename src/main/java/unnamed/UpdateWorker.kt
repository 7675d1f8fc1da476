/*
 * Runs one rendering pass: it sets the rendering flag, runs a ScrollBlock through the scroll
 * controller at default priority, then waits for the manager to go idle. Cleanup in finally always
 * clears both flags and calls finish.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException

class UpdateWorker(val store : FrameSource,
                   val transform: FrameTransform,
                   val key : ClampingAdjuster,
                   val delayMillis: Long) {

    suspend fun invokeSuspend(scope : CoroutineScope) {

            val ep = store
            val i = ep.manager
            val wm = attach(scope.coroutineContext)
            // Handed to the manager when rendering ends; null unless the work was cancelled
            var cancellation: CancellationException? = null
            try {
                ep.rendering = true
                ep.scrollController.runScrollBlock(MutatePriority.Default,
                    ScrollBlock(transform, ep, key, delayMillis, wm))
                    i.awaitIdle()
            } catch (e: CancellationException) {
                cancellation = e
                // Rethrowing after recording keeps the cancellation propagating to the caller.
                throw e
            } finally {
                // finish receives null after normal completion or a non-cancellation exception.
                ep.rendering = false ;  i.finish(cancellation)
                ep.updating = false
            }
    }
}
