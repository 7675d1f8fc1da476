/*
 * Wraps a suspend block in one of two ways chosen by kind: kind 0 works on a Snapshot and freezes
 * the result, and any other kind runs on a scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ResultSignalCoroutine(
    private val block: suspend (Any?) -> Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val result = block(value as Snapshot) as Snapshot
            // Locks the returned snapshot against further changes.
            result.frozen.flag.set(true)
            result
        }
        else -> {
            // The block's result is dropped, so callers always get Unit.
            block(value as CoroutineScope)
            Unit
        }
    }
}
