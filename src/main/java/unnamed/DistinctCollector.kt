/*
 * A FlowCollector whose mode is fixed by the constructor. Both modes share a CodecHolder with the
 * code that created them. Mode 0 forwards a value only when it differs from the last one
 * forwarded, and mode 1 passes every value on while recording any exception thrown downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DistinctCollector : FlowCollector<Any?> {
    // 0: forwards only values that differ from the last one, 1: records errors thrown downstream
    @JvmField val mode: Byte
    @JvmField val distinctState: CodecHolder
    @JvmField val upstream: FlowCollector<Any?>

    @Suppress("UNUSED_PARAMETER")
    constructor(source: DistinctFlow, distinctState: CodecHolder, upstream: FlowCollector<Any?>) {
        mode = 0
        this.distinctState = distinctState
        this.upstream = upstream
    }

    constructor(upstream: FlowCollector<Any?>, distinctState: CodecHolder) {
        mode = 1
        this.upstream = upstream
        this.distinctState = distinctState
    }

    override suspend fun emit(value: Any?) {
        if (mode == 0.toByte()) {
            val oldState = distinctState.value
            // NULL_VALUE means nothing has been sent yet, so the first value always passes; for 1,
            // 1, 2, only 1 and 2 are forwarded.
            if (oldState === FlowSymbols.NULL_VALUE || oldState != value) {
                distinctState.value = value
                upstream.emit(value)
            }
        } else {
            try {
                upstream.emit(value)
            } catch (e: Throwable) {
                // The exception is stored in the shared holder and then rethrown, so it still
                // reaches the caller.
                distinctState.value = e
                throw e
            }
        }
    }
}
