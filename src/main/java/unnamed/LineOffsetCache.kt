/*
 * Holds one cached float under an integer key. Built from jb6, it memoizes a cursor position.
 * Built from jd6, it sums transformed deltas. Each method casts source to its own type, so calling
 * the one that does not match the constructor throws ClassCastException.
 */
package unnamed

public class LineOffsetCache {
    val source: Any
    var cachedKey: Int
    var accumulated: Float = 0.0f

    public constructor(source: jb6) {
        this.source = source
        this.cachedKey = -1
    }

    constructor(cachedKey: Int, source: jd6) {
        this.cachedKey = cachedKey
        this.source = source
    }

    fun computeCursorOffset(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val layout: jb6 = source as jb6
        var atLineEdge = false
        // The line-edge check runs only for upstream lookups. Otherwise atLineEdge stays false.
        if (upstream) {
            val line = rz2.o(layout.f, offset, upstream)
            val lineStart = layout.f.getLineStart(line)
            val lineEnd = layout.e(line)
            if (offset == lineStart || offset == lineEnd) {
                atLineEdge = true
            }
        }
        val variant: Int
        // The key is offset*4 plus a variant from 0 to 3 taken from primary and atLineEdge. For
        // example, offset 5 that is primary and not at an edge gives 20+1=21.
        val base = offset shl 2
        if (primary) {
            if (atLineEdge) {
                variant = 0
            } else {
                variant = 1
            }
        } else {
            if (atLineEdge) {
                variant = 2
            } else {
                variant = 3
            }
        }
        val key = base + variant
        // The first constructor starts cachedKey at -1, which no non-negative offset produces, so
        // the first lookup always computes.
        if (this.cachedKey == key) {
            return this.accumulated
        }
        val position = if (primary) layout.h(offset, upstream) else layout.i(offset, upstream)
        // A false cache flag computes without replacing the stored entry.
        if (cache) {
            this.cachedKey = key
            this.accumulated = position
        }
        return position
    }

    suspend fun accumulate(delta: Float) {
        val transform = source as jd6
        this.accumulated += (transform.invoke(delta) as Number).toFloat()
        return Unit
    }
}
