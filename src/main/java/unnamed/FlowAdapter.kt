/*
 * Wraps an upstream flow and, on each collection, sends its values through a ForwardingCollector
 * when kind is 0, or otherwise through a StatefulCollector with a fresh CollectorState.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes the upstream values on through one of two collectors, picked by [kind]. */
class FlowAdapter(private val upstream: Flow<Any?>, private val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0.toByte() -> upstream.collect(ForwardingCollector(collector, 1))
            else -> {
                // Each collect call creates a new state, so repeated collections share nothing.
                val state = CollectorState()
                upstream.collect(StatefulCollector(state, collector, 3))
            }
        }
    }
}
