/*
 * Walks a table's metadata words byte by byte and, for each slot whose byte is below 128, sets
 * output.currentIndex to that slot, hands the matching element to the receiver sink and suspends.
 * The scan position lives in fields, so each resume continues with the next byte instead of
 * starting over. The first run reads the table from inputHolder, and later runs restore the saved
 * fields.
 */
package unnamed

class BitScanCoroutine(
    val inputHolder: BitReader,
    val output: ChainedIterator,
    completion: CoroutineContinuation?,
) : RestrictedCoroutineBlock(2, completion), TwoArgFunction {
    lateinit var outputCursor: ChainedIterator
    lateinit var source: BitReader
    lateinit var words: LongArray
    /**
     * Saved between suspensions: lastIndex is the current word, wordValue is that word shifted so
     * its low byte is the current slot, bitOffset is the byte position, and byteCount is how many
     * bytes this word scans.
     */
    var lastWordIndex = 0
    var lastIndex = 0
    var byteCount = 0
    var bitOffset = 0
    var wordValue = 0L
    var started = false
    var receiver: CoroutineContinuation? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val sink = p1 as ValueSink?
        return (create(p2 as CoroutineContinuation?, sink) as BitScanCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * The copy shares the same table holder and output cursor and takes the sink as its receiver;
     * started is false, so its first run reads the table.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val rh = BitScanCoroutine(inputHolder, output, completion)
        rh.receiver = value as CoroutineContinuation?
        return rh
    }

    override fun invokeSuspend(result: Any?): Any? {
        val z = started
        var i = 0
        var i1 = 0
        var l = 0L
        var i2: Int
        val i3: Int
        val lw: LongArray
        val h: BitReader
        val g: ChainedIterator
        val api: ValueSink
        var scan = true
        if (z) {
            if (z) {
                i = bitOffset
                i1 = byteCount
                l = wordValue
                i2 = lastIndex
                i3 = lastWordIndex
                lw = words
                h = source
                g = outputCursor
                api = receiver as ValueSink
                ResultChecks.throwOnFailure(result)
                // continue with the remaining bytes of the current word
                scan = false
                // Shifts to the next byte and stops at the first byte below 128. Running off the
                // end of a full word that is not the last moves to the next word; otherwise
                // iteration ends.
                do {
                    l = l shr 8
                    if (++i >= i1) {
                        if (i1 == 8 && i2 != i3) {
                            i2++
                            scan = true
                            break
                        }
                        return UnitValue.INSTANCE
                    }
                } while ((l and 0xffL) >= 128L)
            } else {
                StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            ResultChecks.throwOnFailure(result)
            api = receiver as ValueSink
            h = inputHolder
            lw = h.table.metadata
            // Only words 0 through size - 2 are scanned, so a table with fewer than two words
            // emits nothing.
            i3 = lw.size - 2
            if (i3 < 0) {
                return UnitValue.INSTANCE
            }
            g = output
            i2 = 0
        }
        if (scan) {
            // a metadata byte below 0x80 marks an occupied slot
            scanLoop@ while (true) {
                l = lw[i2]
                // A byte keeps its high bit in the masked value only when its own high bit is set
                // and its lowest bit is clear. If every byte does, the word is skipped without the
                // per-byte loop.
                if (((l.inv() shl 7) and l and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    i = 0
                    // (i2 - i3).inv() is negative exactly when i2 >= i3, so the last word scans 7
                    // bytes and earlier words 8; for i2 = i3 = 3 this gives i1 = 7.
                    i1 = 8 - ((i2 - i3).inv() ushr 31)
                    while (i < i1) {
                        if ((l and 0xffL) < 128L) {
                            break@scanLoop
                        }
                        l = l shr 8
                        i++
                    }
                    if (i1 != 8) {
                        return UnitValue.INSTANCE
                    }
                }
                if (i2 == i3) {
                    return UnitValue.INSTANCE
                }
                i2++
            }
        }
        // The slot index is the word index times 8 plus the byte position; for example, word 2 and
        // byte 3 give 19.
        val i4 = (i2 shl 3) + i
        g.currentIndex = i4
        val element = h.table.elements[i4]
        // State is stored before emit so that the next resume picks up right after this slot.
        receiver = api
        outputCursor = g
        source = h
        words = lw
        lastWordIndex = i3
        lastIndex = i2
        wordValue = l
        byteCount = i1
        bitOffset = i
        started = true
        api.emit(this, element)
        return SuspendMarker.COROUTINE_SUSPENDED
    }
}
