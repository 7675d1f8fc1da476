/*
 * Forwards measure requests to the primary node's parent, or in the chained case to the secondary
 * node, and rewraps each packed result as a new PackedVelocity. A packed value of 0 is returned
 * when no node is available. Also supplies a coroutine scope taken from dispatcherLazy, or a
 * shared fallback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ChainedDelayResolver
{
    var secondary: NestedScrollDelegateNode? = null
    var primary: NestedScrollDelegateNode? = null

    var scope: CoroutineScope? = null
    var dispatcherLazy: TimeSupplier = MultiCaseTask(this, 11)


    // Asks the primary node's parent, or the secondary node when the primary has no parent.
    suspend fun resolveChainedDuration(input1: Long, input2: Long): PackedVelocity
    {
        var totalChainedDuration = 0L

        if (primary?.findParentNode() != null)
        {
            primary?.findParentNode()?.let { node ->
                val duration = node.measure(input1, input2) as PackedVelocity
                totalChainedDuration = duration.packedValue
            }
        }
        else
        {
            secondary?.let { node ->
                val duration = node.measure(input1, input2) as PackedVelocity
                totalChainedDuration = duration.packedValue
            }

        }
        return PackedVelocity(totalChainedDuration)
    }

    // Unlike the chained variant, there is no fallback to secondary, so a missing parent yields a
    // packed value of 0.
    suspend fun resolveDuration(input: Long): PackedVelocity
    {
        var totalDuration = 0L

        primary?.findParentNode()?.let { node ->
            val duration = node.measure(input) as PackedVelocity
            totalDuration = duration.packedValue
        }

        return PackedVelocity(totalDuration)
    }

   // A non-null value that is not a CoroutineScope makes the cast throw instead of falling back.
   fun getDispatcher(): CoroutineScope = (dispatcherLazy.getNowMillis() as CoroutineScope?) ?: DefaultScopes.fallback
}
