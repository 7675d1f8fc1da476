package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps [next]. Kind 0 runs it on a snapshot and flags the returned snapshot
 * as completed; kind 1 runs it in the given scope and returns [Unit].
 */
internal class MarkCompletedCoroutine(
    private val next: suspend (Any?) -> Any?,
    private val kind: Byte,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? =
        when (kind) {
            0.toByte() -> {
                // Both the argument and the result of next must be SettingsSnapshot, or these
                // casts throw; the returned snapshot gets flagged completed.
                val result = next(value as SettingsSnapshot) as SettingsSnapshot
                (result.completed.value as AtomicBoolean).set(true)
                result
            }
            else -> {
                next(value as CoroutineScope)
                // The result of next is discarded.
                Unit
            }
        }
}
