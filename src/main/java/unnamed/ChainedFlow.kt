/*
 * Adapts a FlowSource into a Flow by wrapping each downstream collector in a FlowLambda bound to
 * repository. Every collect call starts a new upstream collection.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects [upstream] through a [FlowLambda] of the given [kind] bound to [repository]. */
class ChainedFlow(
    val upstream: FlowSource,
    val repository: ProjectRepository,
    val kind: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Kind 0 passes 0 to FlowLambda, and every other kind value passes 1.
        when (kind.toInt()) {
            0 -> {
                upstream.collect(
                    FlowLambda(
                        collector,
                        repository,
                        0,
                    ),
                )
            }

            else -> {
                upstream.collect(
                    FlowLambda(
                        collector,
                        repository,
                        1,
                    ),
                )
            }
        }
    }
}
