/*
 * Expands a compact set form into single values. Explicit extras come first, then the set bit
 * positions of two 64-bit words, each offset from a base and emitted in ascending order within its
 * word.
 */
package unnamed

/**
 * Emits every value held by [source]: first the explicit [SpanKey.extraValues], then one value
 * per set bit of the low word and of the high word, both counted from [SpanKey.base].
 */
class SparseIndexEmitter(private val source: SpanKey) {
    /**
     * @param collector Receives each value in turn.
     */
    suspend fun emitAll(collector: ValueCollector) {
        val base = source.base
        val hi   = source.highBits
        val lo   = source.lowBits
        // Extras are emitted as stored, with no sorting and no removal of values that the bits
        // also produce.
        source.extraValues?.let { for (v in it) collector.emit(v) }

        // bit-extract each long from least-significant to most. Bit i corresponds to (base + i).
        if (lo != 0L) {
            // For example, base 10 and lo 0b101 emit 10 and 12.
            for (i in 0..63) if ((lo and (1L shl i)) != 0L) collector.emit(base + i)
        }
        // Top 64 bits map to (base + 64 + j) for bit j.
        if (hi != 0L) {
            // For example, base 10 and hi bit 0 emit 74.
            for (j in 0..63) if ((hi and (1L shl j)) != 0L) collector.emit(base + 64 + j)
        }
    }
}
