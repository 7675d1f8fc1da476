/*
 * Builds a lazy sequence from a pull function that signals its end with null.
 */
package unnamed

/**
 * Yields the values returned by [nextValue] until it returns null.
 */
fun valueSequence(nextValue: () -> Any?): Sequence<Any> = sequence {
    do {
        val item = nextValue()
        if (item != null) {
            yield(item)
        }
    } while (item != null)
}
