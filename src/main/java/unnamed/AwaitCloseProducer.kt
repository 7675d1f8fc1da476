/*
 * Runs the producer block through ProducerBase.run and then checks the channel. If the block has
 * returned while the channel still accepts sends, it reports an error telling the caller to end
 * the block with awaitClose.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope

class AwaitCloseProducer<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ProducerBase<T>(block, context, capacity, onBufferOverflow) {
    override suspend fun run(scope: SyncScope) {
        super.run(scope)
        // An open channel at this point means the block returned without closing it.
        if (!scope.channel.isClosedForSend) {
            IllegalStateReporter.report(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details."
            )
        }
    }

    /**
     * Copies keep the same block, so a producer rebuilt with a new context, capacity or overflow
     * policy keeps this check.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
        AwaitCloseProducer(block, context, capacity, onBufferOverflow)
}
