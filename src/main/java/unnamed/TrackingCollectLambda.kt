/*
 * Pointer-input handlers chosen by kind, run inside AwaitPointerEventScope. Kind 0 waits for
 * pointers to lift on the given pass. Kinds 1 and 2 report the inverse of isReleased to a callback
 * or a PressIndicator. Other kinds set a PointerPressState flag. The loops end only when the
 * surrounding pointer-input coroutine is cancelled.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

class TrackingCollectLambda(private val kind: Int, private val target: Any) {

    suspend fun AwaitPointerEventScope.invoke(): Any? {
        when (kind) {
            0 -> return awaitPointersUp(target as PointerEventPass)
            1 -> {
                while (true) {
                    // The Initial pass sees each event before descendants handle it.
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    @Suppress("UNCHECKED_CAST")
                    (target as (Boolean) -> Unit)(!isReleased(event))
                }
            }
            2 -> {
                while (true) {
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    (target as PressIndicator).setPressed(!isReleased(event))
                }
            }
            else -> {
                while (true) {
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    (target as PointerPressState).isPressed.value = event.changes.any { it.pressed }
                }
            }
        }
    }
}
