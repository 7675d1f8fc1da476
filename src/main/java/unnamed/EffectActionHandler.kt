/*
 * Collects flow values and applies each one to the owner according to type. The owner's real class
 * differs per type and is cast on every call, so a mismatched owner and type throw
 * ClassCastException. The value is cast to the type each branch expects.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import com.torvino.VidTrim.ClipPickerActivity
import kotlinx.coroutines.flow.FlowCollector

class EffectActionHandler(
    private val owner: Any,
    private val type: Byte,
) : FlowCollector<Any?> {
    /**
     * Opens the overlay only when the handler is not already in the Overlay state, so repeated
     * calls do not reopen it.
     */
    suspend fun waitForOverlay(): Any {
        (owner as EditorViewModel).let { if (it.handler.getCurrentState() !is Overlay) it.showOverlay(true) }
        return Unit
    }

    override suspend fun emit(value: Any?) {
        when (type.toInt()) {
            0 -> {
                val settings = owner as DefaultSettings
                // Below API level 34 this branch does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    settings.editor().startStylusHandwriting(settings.view)
                }
            }
            1 -> {
                (owner as InputMethodController).restartInput()
            }
            2 -> {
                (owner as Holder).channel.post(value as Boolean)
            }
            3 -> {
                // The progress value is remapped before animating, not used directly.
                val mapped = ProgressMapper.map((value as ProgressEvent).value)
                (owner as AnimatableFloat).animateTo(mapped)
            }
            4 -> {
                val session = value as PickerSession
                val activity: Activity = owner as ClipPickerActivity
                // Ends the picker with result 0 only once the session is inactive. The isFinishing
                // check stops finish from being called twice.
                if (!session.isActive() && !activity.isFinishing) {
                    activity.setResult(0)
                    activity.finish()
                }
            }
            5 -> {
                (owner as CursorAnchorSink).owner.let { it.inputMethodManager().updateCursorAnchorInfo(it.view, value as CursorAnchorInfo) }
            }
            6 -> {
                waitForOverlay()
            }
            7 -> {
                (owner as ClipState).state.let { it.value = it.value.copy(cropRatio = (value as Number).toInt()) }
            }
            8 -> {
                (owner as BottomSheetState).progressState.set((value as ProgressEvent).value)
            }
            9 -> {
                (owner as FloatValueHolder).flow.set((value as Number).toFloat())
            }
            10 -> {
                val interaction = value as Interaction
                val counter = owner as InteractionCounter
                // Press starts and hover enters add one. Releases, hover exits and cancels
                // subtract one. Any other interaction leaves the count unchanged. For example, a
                // press start then a release goes 0, 1, 0.
                if (interaction !is PressStart && interaction !is HoverEnter) {
                    if (interaction is PressRelease || interaction is HoverExit || interaction is PressCancel) {
                        counter.count = counter.count - 1
                    }
                } else {
                    counter.count = counter.count + 1
                }
            }
            11 -> {
                val update = value as SessionUpdate
                val tracker = owner as SessionTracker
                // The latest update is stored before any flush.
                tracker.current = update
                if (tracker.pending) {
                    // The pending flag is cleared before flush, so one pending mark leads to one
                    // flush.
                    tracker.pending = false
                    tracker.flush()
                }
                // Submission happens for every update, whether or not a flush ran.
                tracker.submit(update.config.key, UpdateMode.GENERAL)
            }
            else -> {
                (owner as ClipPickerHost).state.value = false
            }
        }
    }
}
