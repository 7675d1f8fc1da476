/*
 * Runs the stored press callback with pressScope as its receiver and the stored down change's
 * position, and returns Unit once the callback completes.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope

class DelayedEmitter(
    private val onPress: suspend SettingsFlow.(Offset) -> Unit,
    private val pressScope: SettingsFlow,
    private val down: PointerInputChange,
    val variant: Byte
) {

    suspend fun transform(scope: CoroutineScope): Any? {
        onPress(pressScope, down.position)
        return Unit
    }
}
