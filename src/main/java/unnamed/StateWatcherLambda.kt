/*
 * Watches pointer events for a mouse entering or leaving the target and forwards them to the hover
 * state. Each event is awaited in the Main pass, and only the first change's pointer type is
 * checked.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StateWatcherLambda(
    private val scope: CoroutineScope,
    private val hoverState: HoverState,
) {
    // Shows on mouse enter and dismisses on mouse exit; never completes on its own.
    suspend fun AwaitPointerEventScope.run() {
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            // Touch and stylus events fall through, so only a mouse can show or hide the hover.
            if (event.changes[0].type == PointerType.Mouse) {
                when (event.type) {
                    // show runs in its own coroutine so that the loop goes on receiving events.
                    // dismiss is called inline.
                    PointerEventType.Enter -> scope.launch { hoverState.show() }
                    PointerEventType.Exit -> hoverState.dismiss()
                }
            }
        }
    }
}
