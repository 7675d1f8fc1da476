/*
 * Collects upstream into the collector and then calls the handler. If upstream fails, the handler
 * runs through runCompletionAction and the same error is rethrown; if it completes, the handler
 * gets a guarded collector and a null cause.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class CatchingFlow(
    val upstream: ProjectFlow,
    val errorHandler: suspend (ProjectCollector, Throwable?) -> Unit,
) : ProjectFlow {
    override suspend fun collect(collector: ProjectCollector) {

        try {
            upstream.collect(collector)
        } catch (err: Throwable) {

            // The handler sees the failure before it is rethrown.
            val fwdException = TrackException(err)
            runCompletionAction(fwdException, errorHandler, err)

            throw err
        }

        // The guarded wrapper is released in the finally block, even when the handler throws.
        val guarded = GuardedCollector(collector, coroutineContext)
        try {
            errorHandler(guarded, null)
        } finally {
            guarded.release()
        }
    }

}
