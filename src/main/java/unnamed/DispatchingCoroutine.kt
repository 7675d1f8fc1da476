/*
 * Runs one of five suspend routines, chosen by kind, against source cast to the type that routine
 * needs. Kind 0 waits for a crop session to become ready and then feeds its buffered state changes
 * to a ViewActions collector. Kind 1 loops on a frame signal and runs a frame callback whenever a
 * frame is pending. Kind 2 invokes a pointer node's input handler, kind 3 shows the chooser's ad
 * view once its UI state matches and its lifecycle reaches STARTED, and any other kind returns the
 * trimmer's first matching UI state.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.lifecycle.Lifecycle
import com.torvino.VidTrim.R
import com.torvino.VidTrim.VideoChooser
import com.torvino.VidTrim.VideoTrimmer
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class DispatchingCoroutine(
    private val source: Any,
    private val kind: Byte
) {

    /**
     * Returns Unit for kinds 0 to 3, and the matched state value for any other kind.
     */
    suspend fun await(): Any? {
        when (kind.toInt()) {
            0 -> {
                val cropView = source as CropView
                cropView.session.readySignal.await()
                val updates = cropView.state().changes()
                val bufferedUpdates = ProjectFlow.withBuffer(updates, -1)
                val proxy = ViewActions(cropView, 3)
                bufferedUpdates.collect(proxy)
            }

            1 -> {
                val renderLoop = source as RenderLoop
                // The first receive holds the loop until the first frame signal arrives.
                renderLoop.frameSignal?.receive()
                // Runs until the coroutine is cancelled
                while (true) {
                    if (renderLoop.pendingFrame != null) {
                        val caller = PeakExtractor(14)
                        Preconditions.frameClock(coroutineContext).withFrame(FrameCallback(caller, 1))
                        (renderLoop.pendingFrame as FrameRequestImpl?)?.finish()
                    }
                    renderLoop.frameSignal?.receive()
                }
            }

            2 -> {
                val pointerNode = source as PointerInputNode
                val handler: PointerInputEventHandler = pointerNode.pointerInputEventHandler
                with(handler) { pointerNode.invoke() }
            }

            3 -> {
                val videoChooser = source as VideoChooser
                Preconditions.awaitFirst(videoChooser.viewModel().uiState, ReadyPredicate(2, null, 5))
                val lifecycle = videoChooser.lifecycle
                val dispatcher = Dispatchers.Main.immediate
                val dispatchNeeded = dispatcher.isDispatchNeeded(coroutineContext)
                // On the fast path the code is already on the main dispatcher, so the lifecycle
                // can be read synchronously.
                if (!dispatchNeeded) {
                    val currentState = lifecycle.currentState
                    if (currentState != Lifecycle.State.DESTROYED) {
                        if (currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
                            videoChooser.setupAdView(R.id.adView)
                            return Unit
                        }
                    } else {
                        // A destroyed lifecycle can never reach STARTED, so it throws instead of
                        // waiting.
                        throw DestroyedStateException(null, 1)
                    }
                }
                // Reached when a dispatch is needed or the state is below STARTED but not
                // destroyed; awaitStateAtLeast then runs AdViewLoader once STARTED is reached.
                val onStarted = AdViewLoader(videoChooser, 0)
                awaitStateAtLeast(lifecycle, Lifecycle.State.STARTED, dispatchNeeded, dispatcher, onStarted)
            }

            else -> {
                delay(600L)
                val videoTrimmer = source as VideoTrimmer
                val stateFlow = videoTrimmer.viewModel().uiState
                val predicate = ReadyPredicate(2, null, 6)
                return Preconditions.awaitFirst(stateFlow, predicate)
            }
        }
        return Unit
    }
}
