/*
 * Loads a value, runs the block with the flag, then returns the value's hash, the block's count
 * and the value together.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class HashCompareCoroutine(
    private val source: ValueSource,
    private val block: suspend (Boolean) -> Any?,
) : suspend (Boolean) -> Any {

    override suspend fun invoke(flag: Boolean): Any {
        val value = coroutineScope(ValueLoader(source, 1))
        // A null value hashes to 0.
        val hash = value?.hashCode() ?: 0
        val count = (block(flag) as Number).toInt()
        return HashedResult(hash, count, value)
    }
}
