package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

/**
 * Emits a press interaction to [interactionSource]: the release of [press]
 * for kind 0, the press itself otherwise.
 */
internal class StateObserverCoroutine(
    private val interactionSource: MutableInteractionSource,
    private val press: PressInteraction.Press,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Kind 0 wraps the same press in a Release, so observers can pair it with the earlier
            // Press.
            0.toByte() -> interactionSource.emit(PressInteraction.Release(press))
            else -> interactionSource.emit(press)
        }
    }
}
